/*
 * Drives the app's launch flow under Robolectric: the launcher entry, the splash, premium and
 * language screens, the location permission screen, and the main screen's navigation and exit
 * dialog. Each test builds real activities, clicks their views and idles the main looper so posted
 * work runs. It then reads which activity was started next from the activity's shadow. Preferences
 * live in one shared store that the @Before method empties, so each test starts with no stored
 * language, permission or premium flag. Within the first test, each routing call depends on state
 * left by the calls before it.
 */
package com.selronor.digitalcompass.presentation

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppPreferences
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.di.App
import com.selronor.digitalcompass.presentation.level.LevelActivity
import com.selronor.digitalcompass.presentation.locale.LocaleActivity
import com.selronor.digitalcompass.presentation.main.MainActivity
import com.selronor.digitalcompass.presentation.premium.PremiumActivity
import com.selronor.digitalcompass.presentation.splash.SplashActivity
import exitad.ExitNativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    // AppPreferences holds the first App's preferences for the whole run: start each test clean.
    @org.junit.Before
    fun clearPreferences() = app.ui.AppPreferences.prefs.edit().clear().commit().let { }

    /**
     * A getter, so the store is fetched from AppPreferences on each access rather than held in a
     * field.
     */
    private val prefs get() = AppPreferences.prefs

    /**
     * Builds a new splash on each call, so repeated calls replay the splash's routing against
     * whatever the preferences hold by then; returns null when the click starts nothing.
     */
    private fun nextAfterGetStarted(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper six seconds of simulated time so that work the splash posts
        // with a delay has run before the button is clicked.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        splash.findViewById<View>(R.id.btnGetStarted).performClick()
        // Runs what the click posted, so a start queued through the looper is recorded before it
        // is read.
        ShadowLooper.idleMainLooper()
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun appStartsBillingAndSplashRoutesPremiumThenLanguageThenMain() {
        val app = RuntimeEnvironment.getApplication() as App
        assertNotNull(app.billingViewModel)
        // The package's launcher intent must resolve to SplashActivity, which makes the splash the
        // real entry point.
        assertEquals(SplashActivity::class.java.name, app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
        assertEquals(PremiumActivity::class.java.name, nextAfterGetStarted())
        // Within a day of the last upsell the language picker comes next, then Main once chosen.
        assertEquals(LocaleActivity::class.java.name, nextAfterGetStarted())
        // Marking the language as shown is what moves the third call past the picker to
        // MainActivity.
        prefs.edit().putBoolean("IS_LANGUAGES_SHOWN", true).commit()
        assertEquals(MainActivity::class.java.name, nextAfterGetStarted())
        // A premium user, for whom no ads are set up, goes on as well.
        AppPreferences.setPremium(true)
        assertEquals(MainActivity::class.java.name, nextAfterGetStarted())
    }

    @Test
    fun appliedLanguageIsStoredReadBackAndLeadsToThePermissionScreen() {
        val locale = Robolectric.buildActivity(LocaleActivity::class.java).setup().get()
        val list = locale.findViewById<RecyclerView>(R.id.languagesRv)
        // The list is measured and laid out by hand because nothing draws it here, and
        // findViewHolderForAdapterPosition returns null for rows never laid out; a 2000-pixel
        // height leaves room for row 2.
        list.measure(0, 0)
        list.layout(0, 0, 320, 2000)
        // Row 2 is the third entry in the adapter, and the test expects it to apply "ar".
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        locale.findViewById<View>(R.id.btnApply).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("ar", AppPreferences.getLanguage().languageCode)
        assertTrue(prefs.getBoolean("IS_LANGUAGES_SHOWN", false))
        assertEquals(PermissionActivity::class.java.name, shadowOf(locale).nextStartedActivity.component!!.className)
        // A screen opened afterwards shows in the stored language.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity is built only after the choice, so its configuration is created from the
        // stored language.
        assertEquals("ar", main.resources.configuration.locales[0].language)
    }

    @Test
    fun permanentlyDeniedLocationShowsTheDialogAndAGrantGoesOnToMain() {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.primaryButton).performClick()
        // The shadow keeps the last permission request, so the reply below reuses its request code
        // and permission list.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Settings", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text)
        // Readable on the white dialog.
        assertNotEquals(Color.WHITE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).currentTextColor)

        // With both location permissions granted in the shadow application, the same button takes
        // the granted path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.findViewById<View>(R.id.primaryButton).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(prefs.getBoolean("IS_LOCATION_PERMISSION_GRANTED", false))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun levelItemOpensLevelActivityAndBackShowsTheExitDialog() {
        // The controller is kept so the activity can be recreated below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // Captures the ad present after the first creation, for comparison with the one the exit
        // dialog shows.
        val firstAd = ExitNativeAd.nativeAd
        // Recreated, as on rotation, the screen loads a new ad for the one it destroyed.
        val main = controller.recreate().get()
        ShadowLooper.idleMainLooper()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menuLevel
        assertEquals(LevelActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The test expects back, sent through the dispatcher, to open the exit dialog rather than
        // finish the activity.
        main.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        val exit = ShadowDialog.getLatestDialog()
        assertNotNull(exit.findViewById<View>(R.id.btnExit))
        // The preloaded native ad shows whole, its call-to-action button included.
        val cta = exit.findViewById<Button>(R.id.cta)
        // A height of at least minHeight means the button was laid out at full size, not squeezed.
        assertTrue(cta.isShown && cta.height >= cta.minHeight)
        assertNotNull(firstAd)
        // A different NativeAd object in the dialog's frame shows that the ad was loaded again
        // after recreation.
        assertNotSame(firstAd, (exit.findViewById<FrameLayout>(R.id.exit_ad_frame).getChildAt(0) as NativeAdView).nativeAd)
    }
}
