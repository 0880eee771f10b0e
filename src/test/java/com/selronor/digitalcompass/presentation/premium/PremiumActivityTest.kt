/*
 * Opens PremiumActivity under Robolectric and follows the subscription flow through its view
 * model's billing client. The tests check that plan prices appear once the main looper has run,
 * that the product and offer launched match the chosen plan, and that the right toast shows when
 * billing has not answered or no network is active. They also check that an owned purchase marks
 * the user premium and makes the activity finish.
 */
package com.selronor.digitalcompass.presentation.premium

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ui.AppPreferences
import com.selronor.digitalcompass.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    // AppPreferences holds the first App's preferences for the whole run: start each test clean.
    @org.junit.Before
    fun clearPreferences() = app.ui.AppPreferences.prefs.edit().clear().commit().let { }

    /**
     * setup() takes the activity through create, start and resume before it is returned.
     */
    private fun open(): PremiumActivity = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(activity: PremiumActivity, id: Int) = activity.findViewById<View>(id)!!.performClick()

    @Test
    fun plansArriveAndSubscribeLaunchesTheChosenPlan() {
        val activity = open()
        // Idling lets the billing results reach the price views.
        idle()
        assertEquals("$1.99", activity.findViewById<TextView>(R.id.tvAmountMonthly).text.toString())
        assertEquals("$9.99", activity.findViewById<TextView>(R.id.tvAmountYearly).text.toString())
        // The chosen layout decides the plan that subscribe launches; single() also checks that
        // exactly one product is in the flow.
        click(activity, R.id.layoutMonthly)
        click(activity, R.id.btnSubscribeNow)
        idle()
        val chosen = activity.viewModel.billingClient.lastLaunchedFlow.productDetailsParamsList.single()
        assertEquals("premium_monthly", chosen.productDetails.c)
        assertEquals("premium_monthly-offer", chosen.offerToken)
        // The stand-in's flow ends without a purchase: the user stays unpaid and on the screen.
        assertFalse(AppPreferences.isPremium())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun subscribeBeforeBillingAnswersOrWithoutConnectionShowsItsToast() {
        val activity = open()
        // Null means billing has not answered, so subscribe shows failed_to_connect; once the
        // default network is inactive it shows no_internet_connection instead.
        activity.viewModel.queryComplete.value = null
        click(activity, R.id.btnSubscribeNow)
        assertEquals(activity.getString(R.string.failed_to_connect), ShadowToast.getTextOfLatestToast())
        val connectivity = shadowOf(activity.getSystemService(android.net.ConnectivityManager::class.java))
        connectivity.setDefaultNetworkActive(false)
        click(activity, R.id.btnSubscribeNow)
        assertEquals(activity.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun ownedPurchaseIsAcknowledgedAndMakesThePremiumScreenClose() {
        val activity = open()
        idle()
        // Makes premium_yearly owned; the following idle lets the purchase be acknowledged before
        // the checks.
        activity.viewModel.billingClient.ownForTest("premium_yearly")
        idle()
        assertTrue(AppPreferences.isPremium())
        assertTrue(activity.isFinishing)
    }
}
