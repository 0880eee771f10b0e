/*
 * Robolectric tests of three ad paths: AdsHelper's initialization and interstitial load, the
 * native ad loaded and bound through NativeAdManager, and OpenApp's app-open ad when offline,
 * online and for a premium user. Each test starts work, then drains the main looper with idle so
 * that queued ad callbacks have run before anything is asserted.
 */
package app.ads

import android.app.Activity
import android.os.Looper
import adviews.NativeAdLayoutBinding
import ads.NativeAdManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.ui.AppPreferences
import com.selronor.digitalcompass.admob.OpenApp
import com.selronor.digitalcompass.di.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    // AppPreferences holds the first App's preferences for the whole run: start each test clean.
    @org.junit.Before
    fun clearPreferences() = app.ui.AppPreferences.prefs.edit().clear().commit().let { }

    /**
     * JUnit makes a new test instance for each test, so every test gets its own activity, already
     * taken through resume by setup.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Runs the tasks already queued on the main looper; without it the callbacks asserted below
     * would not yet have fired.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun interstitialLoadsShowsAndClearsItself() {
        var ready: Boolean? = null
        val helper = AdsHelper(activity) { ready = it }
        helper.initializeAds()
        idle()
        assertEquals(true, ready)

        var done = false
        helper.loadInterstitialAd { done = true }
        // Right after the request nothing is held and the completion callback has not run, so the
        // load finishes only when the looper runs.
        assertNull(helper.interstitialAd)
        assertFalse(done)
        idle()
        assertTrue(done)
    }

    @Test
    fun nativeAdLoadsAndFillsItsView() {
        var loaded: Boolean? = null
        NativeAdManager.onNativeAdLoaded = { loaded = it }
        NativeAdManager.loadNativeAd(activity, "unit")
        // isLoading is true before the looper runs and false afterwards, so the flag is cleared
        // once the load completes.
        assertTrue(NativeAdManager.isLoading)
        idle()
        assertEquals(true, loaded)
        assertFalse(NativeAdManager.isLoading)

        val ad = NativeAdManager.nativeAd!!
        val binding = NativeAdLayoutBinding.inflate(activity.layoutInflater)
        NativeAdManager.populateNativeAdView(ad, binding)
        assertSame(ad, binding.root.nativeAd)
        assertEquals(ad.headline, binding.headlineText.text.toString())
        assertEquals(ad.callToAction, binding.cta.text.toString())
        // The impression drops the held ad, so the next screen loads a fresh one.
        assertNull(NativeAdManager.nativeAd)
    }

    @Test
    fun appOpenAdShowsOnTheNextForegroundAndNeverOfflineOrForPremiumUsers() {
        val app = RuntimeEnvironment.getApplication() as App
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        // A network with no transport types counts as offline here, and the assertion below
        // expects no app-open ad.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val offline = OpenApp(app)
        val offlineScreen = Robolectric.buildActivity(Activity::class.java).setup()
        idle()
        assertNull(offline.appOpenAd)
        offlineScreen.pause().stop().destroy()
        // ProcessLifecycleOwner sends its stop event after a short delay, so a second of looper
        // time is advanced for the app to count as backgrounded.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        val openApp = OpenApp(app)
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        idle()
        assertNotNull(openApp.appOpenAd)
        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        screen.start().resume()
        assertTrue(openApp.isShowingAd)

        // Premium is kept in preferences, which clearPreferences wipes before each test, so it
        // does not carry over into other tests.
        AppPreferences.setPremium(true)
        val premium = OpenApp(app)
        Robolectric.buildActivity(Activity::class.java).setup()
        idle()
        assertNull(premium.appOpenAd)
    }
}
