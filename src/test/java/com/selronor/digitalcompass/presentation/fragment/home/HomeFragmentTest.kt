/*
 * Tests the home screen shown as the first page inside MainActivity's navigation host. A local
 * prayer-times server, a granted fine-location permission and a last known GPS fix are set up
 * before the activity is built, so the screen's requests and location lookup get answers. Some
 * tests push Results straight into the fragment's view model and read the bound TextViews. Others
 * let real requests and the geocoder run off the main thread and poll with waitFor until a view
 * fills. Share buttons are checked through the chooser intent the activity starts.
 */
package com.selronor.digitalcompass.presentation.fragment.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.selronor.digitalcompass.AppLauncher
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.domain.model.hadith.Hadith
import com.selronor.digitalcompass.domain.model.hadith.HadithBook
import com.selronor.digitalcompass.domain.model.hadith.HadithChapter
import com.selronor.digitalcompass.domain.model.verse.Translation
import com.selronor.digitalcompass.domain.model.verse.Verse
import com.selronor.digitalcompass.domain.model.verse.VerseResponse
import com.selronor.digitalcompass.presentation.main.MainActivity
import com.selronor.digitalcompass.presentation.premium.PremiumActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import prayertimes.PrayersModule
import repository.SettingsRepository
import server.PrayerTimesServer
import server.VerseHadithServer
import java.util.concurrent.TimeUnit

/** The home screen inside the main screen, fed through its view model's flows. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppLauncher.DeviceGeocoder::class])
class HomeFragmentTest {
    private lateinit var activity: MainActivity
    private lateinit var home: HomeFragment
    private val prayerTimes = PrayerTimesServer().start()

    @After
    fun stop() = prayerTimes.stop()

    @Before
    fun start() {
        // The property must be set before the activity is built so that the prayers module picks
        // up the local server's URL.
        System.setProperty(PrayersModule.BASE_URL_PROPERTY, prayerTimes.url)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 21.4; longitude = 39.8 })
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The home screen is the first fragment in the navigation host's child fragment manager,
        // which holds the start destination.
        home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments[0] as HomeFragment
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Lets work off the main thread (requests, the geocoder) come back until the view shows text. */
    private fun waitFor(id: Int, shown: (String) -> Boolean = String::isNotEmpty) =
        repeat(40) { if (!shown(text(id))) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }

    /**
     * use closes the server when the test ends, even when an assertion fails.
     */
    @Test
    fun verseAndHadithOfTheDayComeFromTheServer() = VerseHadithServer().use { server ->
        RuntimeEnvironment.getApplication().getSharedPreferences(SettingsRepository.FILE, Context.MODE_PRIVATE).edit()
            .putString(SettingsRepository.SERVER_URL, server.url).commit()
        // A new activity is built because the one from start was created before the server URL was
        // stored.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(R.id.verseTitleText)
        waitFor(R.id.hadithBookText)
        // The pattern accepts either Al-Fatiha verses 1 to 7 or Al-Baqara 2:255; the message
        // argument shows the actual title on failure.
        assertTrue(text(R.id.verseTitleText), text(R.id.verseTitleText).matches(Regex("Al-Fatiha\\[1:[1-7]]|Al-Baqara\\[2:255]")))
        assertTrue(text(R.id.verseUrduText).isNotEmpty() && text(R.id.verseUrduText) != "No Urdu translation")
        assertEquals("Sahih Bukhari", text(R.id.hadithBookText))
    }

    /**
     * The started activity is a chooser, and the shared text sits in the intent it carries as
     * EXTRA_INTENT.
     */
    private fun sharedText(): String? = shadowOf(activity).nextStartedActivity
        .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)

    /**
     * Wraps a verse with the given key and translations in a successful Result, the form the view
     * model's verse holder takes.
     */
    private fun verse(key: String, vararg translations: Translation) =
        Result.success(VerseResponse(Verse(1, 1, key, "آية", translations.toList())))

    @Test
    fun verseShowsSurahNameTranslationsAndShares() {
        // Setting the value directly skips the network, and idling the looper lets the fragment
        // bind the new verse.
        home.viewModel.verse.value = verse("2:255", Translation(95, "God:<sup foot_note=1>1</sup> there is no god but Him."))
        ShadowLooper.idleMainLooper()
        assertEquals("Al-Baqara[2:255]", text(R.id.verseTitleText))
        // Both the sup tag and the footnote digit inside it are dropped: "God:<sup
        // foot_note=1>1</sup> there…" becomes "God: there…".
        assertEquals("God: there is no god but Him.", text(R.id.verseEnglishText))
        // Only translation 95 was given, so the Urdu view shows its fallback text.
        assertEquals("No Urdu translation", text(R.id.verseUrduText))
        activity.findViewById<android.view.View>(R.id.shareVerse).performClick()
        val shared = sharedText()!!
        assert("Al-Baqara[2:255]" in shared && "God: there is no god but Him." in shared) { shared }

        // A key with no known surah name and no translations makes both the title and the English
        // text fall back.
        home.viewModel.verse.value = verse("115:1")
        ShadowLooper.idleMainLooper()
        assertEquals("Unknown Surah[115:1]", text(R.id.verseTitleText))
        assertEquals("No English translation", text(R.id.verseEnglishText))
    }

    @Test
    fun hadithFieldsLandInTheirViewsAndShare() {
        val book = HadithBook(1, "Sahih Bukhari", "Imam Bukhari", null, "256", "sahih-bukhari")
        val chapter = HadithChapter(2, "2", "Belief", "ایمان", "الإيمان", "sahih-bukhari")
        home.viewModel.hadith.value = Result.success(Hadith(10, "10", "", "A Muslim is one...", "مسلمان وہ ہے", "", "المسلم من سلم",
            "", "", "", "2", "sahih-bukhari", "1", "Sahih", book, chapter))
        ShadowLooper.idleMainLooper()
        // The chapter title and the hadith number gain the prefixes "Chapter: " and "Hadith No: "
        // in their views.
        assertEquals(listOf("Sahih Bukhari", "Chapter: Belief", "Hadith No: 10", "المسلم من سلم", "A Muslim is one...", "مسلمان وہ ہے"),
            listOf(R.id.hadithBookText, R.id.hadithChapterText, R.id.hadithNumberText, R.id.hadithArabicText,
                R.id.hadithEnglishText, R.id.hadithUrduText).map(::text))
        activity.findViewById<android.view.View>(R.id.shareHadith).performClick()
        assert("A Muslim is one..." in sharedText()!!)
    }

    @Test
    fun menuButtonsOpenAndCloseTheDrawerAndTheRateItemOpensTheStoreListing() {
        // The drawer slides as it is drawn: a second later, one frame settles it.
        fun tap(id: Int) {
            activity.findViewById<android.view.View>(id).performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            home.binding.drawerLayout.computeScroll()
            ShadowLooper.idleMainLooper()
        }
        tap(R.id.icMenu)
        assertTrue(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        tap(R.id.icCloseDrawer)
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        tap(R.id.icMenu)
        // The drawer is opened again first because the rate item sits inside it.
        activity.findViewById<TextView>(R.id.drawerRate).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The listing URI is built from this app's own package name.
        assertEquals("market://details?id=${activity.packageName}", intent.dataString)
    }

    @Test
    fun deviceLocationShowsItsCityCountryAndHijriDate() {
        waitFor(R.id.cityText)
        // These names are fixed strings, not derived from the 21.4, 39.8 fix set in start; they
        // depend on the geocoder shadow applied through @Config.
        assertEquals(listOf("London", "United Kingdom"), listOf(text(R.id.cityText), text(R.id.countryText)))
        // The prayer times for the location give the Hijri date.
        waitFor(R.id.hijriDateText) { it.endsWith("AH") }
        // "1 Ramadan 1445 AH" fits the pattern: a one- or two-digit day, a month name, a 14xx year
        // and AH.
        assertTrue(text(R.id.hijriDateText), text(R.id.hijriDateText).matches(Regex("\\d{1,2} .+ 14\\d\\d AH")))
    }

    @Test
    fun withoutLocationPermissionTheHomeScreenAsksForIt() {
        // Denying in the shadow application and building a new activity makes the home screen
        // start without the permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Fine and coarse location are expected in one request, in this order.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun premiumButtonOpensThePremiumScreen() {
        activity.findViewById<android.view.View>(R.id.btnPremium).performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
