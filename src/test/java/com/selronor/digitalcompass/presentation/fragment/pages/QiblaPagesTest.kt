/*
 * Tests the three Qibla pages (compass dial, arrow and map), hosted in MainActivity or one at a
 * time in a bare FragmentActivity. Helpers register fake sensors with the shadow SensorManager and
 * simulate a fix in London. They then feed accelerometer, magnetometer or rotation-vector
 * readings, so each page's rotations, icons, map camera and stored switches can be checked against
 * the London-to-Kaaba bearing computed here. Pages shown without sensors are expected to open a
 * dialog instead.
 */
package com.selronor.digitalcompass.presentation.fragment.pages

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.VibratorManager
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.ui.AppPreferences
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import java.util.Date
import kotlin.math.cos
import kotlin.math.sin

/** The Qibla screen's pages with a device location and the sensor readings a test gives. */
@RunWith(RobolectricTestRunner::class)
class QiblaPagesTest {
    /**
     * Built when the test instance is made, so each test has its own FragmentActivity and its own
     * set of registered sensors.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val sensorManager = activity.getSystemService(SensorManager::class.java)
    private val london = Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5074; longitude = -0.1278 }
    private val kaaba = Location("").apply { latitude = 21.422487; longitude = 39.826206 }
    /**
     * bearingTo returns degrees from -180 to 180; adding 360 and taking the remainder maps that
     * onto 0 to 360, so -30 becomes 330 while 120 stays 120.
     */
    private val qibla = (london.bearingTo(kaaba) + 360) % 360

    /**
     * Delivers London through the shadow LocationManager as a new fix to whatever location
     * listeners the page has registered.
     */
    private fun locate() = shadowOf(activity.application.getSystemService(LocationManager::class.java)).simulateLocation(london)

    private fun <T : Fragment> show(fragment: T, vararg sensors: Int, located: Boolean = true): T {
        // Sensors are registered before the fragment is committed, so they already exist when it
        // is created; with none, the page takes its missing-compass path.
        sensors.forEach { shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(it)) }
        if (located) locate()
        // commitNow adds the fragment synchronously, and the idle after it runs what the fragment
        // posted while starting.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    /** Lying flat with the top toward [heading] (degrees from magnetic north), until the filters settle. */
    private fun face(heading: Float) {
        // Gravity lies entirely on z, so the device is flat. The horizontal field (-30 sin h, 30
        // cos h) points to north in device axes: h = 0 gives (0, 30) along the top edge, and h =
        // 90 gives (-30, 0) toward the left edge, which turns the top toward east.
        val h = Math.toRadians(heading.toDouble())
        repeat(300) {
            send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
            send(Sensor.TYPE_MAGNETIC_FIELD, (-30 * sin(h)).toFloat(), (30 * cos(h)).toFloat(), -40f)
        }
        ShadowLooper.idleMainLooper()
    }

    /**
     * Sends one reading to all listeners, with the sensor taken from getDefaultSensor so it is the
     * one registered in show.
     */
    private fun send(type: Int, vararg values: Float) = shadowOf(sensorManager).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(sensorManager.getDefaultSensor(type)).setValues(values).build()
    )

    /**
     * The resource id the drawable was created from tells which image the view currently shows.
     */
    private fun ImageView.resId() = shadowOf(drawable).createdFromResId

    @Test
    fun qiblaScreenShowsTheDateThreePagesAndHowToUseIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.qiblaFragment
        ShadowLooper.idleMainLooper()
        // The date text is compared with today's date formatted in the same pattern.
        val today = DateFormat.format("EEE, dd MMMM yyyy", Date()).toString()
        assertEquals(today, main.findViewById<TextView>(R.id.tvDate).text.toString())
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Compass", "Arrow", "Map"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        // Each page is selected without animation and must then be present and resumed among the
        // activity's fragments as the expected type.
        for ((page, type) in listOf(CompassFragment::class, ArrowCompassFragment::class, MapFragment::class).withIndex()) {
            pager.setCurrentItem(page, false)
            ShadowLooper.idleMainLooper()
            assertTrue(main.supportFragmentManager.fragments.any { type.isInstance(it) && it.isResumed })
        }
        main.findViewById<View>(R.id.icInfo).performClick()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }

    @Test
    fun arrowTurnsTowardMeccaAndLightsWhenFacingIt() {
        val arrow = show(ArrowCompassFragment(), Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)
        face(0f)
        // Facing north, the arrow's rotation equals the bearing to the Kaaba, within half a
        // degree.
        assertEquals(qibla, arrow.binding.arrowImage.rotation, 0.5f)
        assertEquals(R.drawable.qibla_arrow, arrow.binding.arrowImage.resId())
        // 4 degrees off the Qibla lights the arrow while 10 degrees off does not, so the threshold
        // lies between them; the degree text shows the heading, rounded.
        face(qibla - 4)
        assertEquals(R.drawable.qibla_arrow_active, arrow.binding.arrowImage.resId())
        assertEquals("${Math.round(qibla - 4)}°", arrow.binding.tvDegreesCompass.text.toString())
        face(qibla - 10)
        assertEquals(R.drawable.qibla_arrow, arrow.binding.arrowImage.resId())
    }

    @Test
    fun arrowTurnsBeforeAFixAndFromTheLocationOfAGrantInThePrompt() {
        val arrow = show(ArrowCompassFragment(), Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, located = false)
        // Until a fix arrives the bearing is taken from the default location.
        face(0f)
        // Before a fix, the expected rotation is the bearing from a freshly made Location, whose
        // latitude and longitude are 0.
        assertEquals((Location("").bearingTo(kaaba) + 360) % 360, arrow.binding.arrowImage.rotation, 0.5f)

        locate()
        // The fix and the grant are both in place before the fragment's pending request is
        // answered, so its grant path finds London.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        ShadowLooper.idleMainLooper()
        face(0f)
        assertEquals(qibla, arrow.binding.arrowImage.rotation, 0.5f)
    }

    @Test
    fun compassDialTurnsFacingVibratesAndSwitchesAreStored() {
        val compass = show(CompassFragment(), Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)
        face(90f)
        // Facing east, the dial is turned back by the heading, so it sits at qibla minus 90, and
        // the north indicator at -90.
        assertEquals(qibla - 90, compass.binding.dialImage.rotation, 0.5f)
        assertEquals(-90f, compass.binding.northIndicator.rotation, 0.5f)
        face(qibla)
        val green = activity.getColor(R.color.green)
        // Facing the Qibla tints the active icon green with SRC_ATOP.
        assertEquals(PorterDuffColorFilter(green, PorterDuff.Mode.SRC_ATOP), compass.binding.activeIcon.colorFilter)
        val vibrator = shadowOf(activity.getSystemService(VibratorManager::class.java).defaultVibrator)
        // The shadow vibrator records the length of the last vibration, which is expected to be
        // 200 ms.
        assertEquals(200L, vibrator.milliseconds)

        val preferences = AppPreferences.prefs
        compass.binding.vibrationIcon.performClick()
        compass.binding.beepIcon.performClick()
        // Each default passed here is the opposite of the expected value, so a missing key fails
        // the check; one click each turns vibration off and beep on.
        assertFalse(preferences.getBoolean("CAN_VIBRATE", true))
        assertTrue(preferences.getBoolean("CAN_BEEP", false))
        assertEquals(R.drawable.ic_vibration_off, compass.binding.vibrationIcon.resId())
        assertEquals(R.drawable.ic_unmute, compass.binding.beepIcon.resId())
        // A second click turns vibration back on, so the icon toggles rather than only switching
        // off.
        compass.binding.vibrationIcon.performClick()
        assertTrue(preferences.getBoolean("CAN_VIBRATE", false))
    }

    @Test
    fun mapShowsBothPlacesTheLineBetweenThemAndTurnsWithTheHeading() {
        // ACCESS_NETWORK_STATE is granted as well as both location permissions.
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE
        )
        val page = show(MapFragment(), Sensor.TYPE_ROTATION_VECTOR)
        val map = (page.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).standIn
        assertTrue(map.myLocationEnabled)
        assertEquals(listOf("My Location", "Kaaba"), map.markers.map { it.title })
        val places = listOf(london.latitude to london.longitude, kaaba.latitude to kaaba.longitude)
        assertEquals(places, map.markers.map { it.position.latitude to it.position.longitude })
        // The single line runs from the user's location to the Kaaba, in that order.
        assertEquals(places, map.lines.single().points.map { it.latitude to it.longitude })
        val bounds = map.fittedBounds!!
        // The Kaaba lies south of London and London lies west, so the southwest corner takes the
        // Kaaba's latitude and London's longitude, and the northeast corner the reverse.
        assertEquals(kaaba.latitude to london.longitude, bounds.southwest.latitude to bounds.southwest.longitude)
        assertEquals(london.latitude to kaaba.longitude, bounds.northeast.latitude to bounds.northeast.longitude)

        // A turn of the device by -90° about the vertical gives a heading of 90°.
        send(Sensor.TYPE_ROTATION_VECTOR, 0f, 0f, sin(Math.toRadians(-45.0)).toFloat())
        // The z value sent, sin(-45°), is the sine of half the -90° turn, as a rotation vector
        // encodes it; the camera target is expected at the latitude midway between the two places.
        assertEquals(90f, map.camera.bearing, 0.5f)
        assertEquals((kaaba.latitude + london.latitude) / 2, map.camera.target.latitude, 1e-6)
    }

    @Test
    fun pagesWithoutTheSensorsSayTheCompassIsMissing() {
        // No sensors are registered here, so each page opens the missing-compass dialog, and its
        // okay button must close it.
        for (page in listOf(ArrowCompassFragment(), CompassFragment())) {
            show(page)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(R.id.btn_okay).performClick()
            assertFalse(dialog.isShowing)
        }
    }
}
