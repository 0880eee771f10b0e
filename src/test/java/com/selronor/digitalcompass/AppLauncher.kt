package com.selronor.digitalcompass

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selronor.digitalcompass.core.utils.LevelView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import prayertimes.PrayersModule
import server.PrayerTimesServer
import java.io.File
import java.util.Locale
import repository.SettingsRepository
import server.VerseHadithServer
import java.util.concurrent.TimeUnit

/**
 * The host's part of starting the app: Robolectric launches the manifest's launcher activity
 * (through App), lets the splash timer run out, taps Get Started and follows each screen the app
 * opens, writing a PNG of each to target/screens/ and printing the activity in front.
 * Run: the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [AppLauncher.DeviceGeocoder::class])
class AppLauncher {
    private val screens = File("target/screens").apply { mkdirs() }
    private var shots = 0
    private val server = VerseHadithServer()

    @After
    fun stopServer() = server.close()

    @Test
    fun start() {
        // The device: the verse and hadith server on this machine, location on at a fix in London.
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(SettingsRepository.FILE, Context.MODE_PRIVATE).edit().putString(SettingsRepository.SERVER_URL, server.url).commit()
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 51.5074; longitude = -0.1278; time = System.currentTimeMillis()
            })
        }
        // The prayer-times service is the replacement server on this machine.
        val prayerTimes = PrayerTimesServer().start()
        System.setProperty(PrayersModule.BASE_URL_PROPERTY, prayerTimes.url)
        // As Android does: a screen missing from the manifest can't be started, the manifest's
        // content provider starts with the app, and the launcher opens the manifest's launcher entry.
        shadowOf(app).checkActivities(true)
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        var activity: Activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shot(activity, "splash")
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        shot(activity, "splash-ready")
        activity.findViewById<View>(R.id.btnGetStarted).performClick()
        activity = follow(activity)
        shot(activity, "premium")
        activity.findViewById<View>(R.id.icClose).performClick()
        activity = follow(activity)
        shot(activity, "language")
        activity.findViewById<View>(R.id.btnApply).performClick()
        activity = follow(activity)
        shot(activity, "permission")
        // The user allows location: the system grants it, so the request answers at once.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        activity.findViewById<View>(R.id.primaryButton).performClick()
        activity = follow(activity)
        waitForNetwork()
        shot(activity, "main-home")
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        for ((item, name) in listOf(R.id.qiblaFragment to "main-qibla", R.id.prayersFragment to "main-prayers")) {
            bottomNavigation.selectedItemId = item
            // Answers from the network and the database arrive on other threads.
            repeat(40) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50) }
            shot(activity, name)
            if (item == R.id.qiblaFragment) for ((page, pageName) in listOf(1 to "qibla-arrow", 2 to "qibla-map")) {
                activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(page, false)
                shot(activity, pageName)
            }
        }
        bottomNavigation.selectedItemId = R.id.menuLevel
        val level = follow(activity)
        shot(level, "level")
        // The level draws on its own surface, which the host hands over; its picture is saved apart.
        val levelView = level.findViewById<LevelView>(R.id.main_levelView)
        val holder = shadowOf(levelView).fakeSurfaceHolder
        levelView.surfaceCreated(holder)
        levelView.surfaceChanged(holder, PixelFormat.UNKNOWN, levelView.width, levelView.height)
        val drawn = Bitmap.createBitmap(levelView.width, levelView.height, Bitmap.Config.ARGB_8888)
        levelView.levelController.draw(Canvas(drawn))
        save(drawn, "level-drawn")
    }

    /** Lets the home screen's requests to the server come back. */
    private fun waitForNetwork() = repeat(20) { Thread.sleep(100); ShadowLooper.idleMainLooper() }

    /** The device's geocoder: it answers Westminster, London, whatever the coordinates. */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.US).apply { setAddressLine(0, "Westminster, London"); locality = "London"; countryName = "United Kingdom" })

        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
            listener.onGeocode(getFromLocation(latitude, longitude, maxResults))
    }

    private fun follow(from: Activity): Activity {
        ShadowLooper.idleMainLooper()
        val intent: Intent = shadowOf(from).nextStartedActivity
            ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return launch(intent)
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val next = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(next, intent).setup().get()
    }

    private fun shot(activity: Activity, name: String) {
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        save(bitmap, name)
        println("screen ${shots}: ${activity.javaClass.name}")
    }

    private fun save(bitmap: Bitmap, name: String) =
        File(screens, "%02d-%s.png".format(++shots, name)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
