/*
 * Tests the prayers tab of MainActivity against a local prayer-times server, with the device
 * placed at Mecca. prayersTab sets the server URL, the location permission and fix, opens the tab,
 * and waits until the view model's timings replace the "-" placeholder. The tests then step to the
 * next day or toggle the Fajr reminder, and check the views, the AlarmManager shadow and the
 * stored reminders. The default time zone is changed for each test and restored in @After.
 */
package com.selronor.digitalcompass.presentation.fragment.prayers

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.util.ParcelableDate
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.presentation.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prayertimes.PrayersModule
import server.PrayerTimesServer
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PrayersFragmentTest {
    private val server = PrayerTimesServer().start()
    private val context = RuntimeEnvironment.getApplication()
    private val zone = TimeZone.getDefault()

    @After
    fun stop() {
        server.stop()
        TimeZone.setDefault(zone)
    }

    /**
     * Up to 200 rounds of 25 ms, about 5 seconds, idling the main looper before each check so
     * posted results land; if the condition never holds it returns quietly and the assertions fail
     * instead.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** The prayers tab of the main screen, at Mecca, with its times loaded. */
    private fun prayersTab(): PrayersFragment {
        // The device's clock reads midday, so today's schedule lies in the fetched month.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).hour)))
        // The zone set just above has an offset of 12 minus the current UTC hour, so at 03:00 UTC
        // it is +9 and the local clock reads 12:00; the offset stays between -11 and +12.
        System.setProperty(PrayersModule.BASE_URL_PROPERTY, server.url)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 21.4225; longitude = 39.8262; time = 1 }
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(location)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.prayersFragment
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Idling lets navigation to the prayers destination finish before its fragment is read
        // from the host.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as PrayersFragment
        // "-" is the placeholder the Fajr time holds until the server's timings arrive.
        waitFor { fragment.viewModel.timingLiveData.value!!.fajr.time != "-" }
        return fragment
    }

    @Test
    fun nextDayShowsItsDateAndTimes() {
        val fragment = prayersTab()
        // Sets prayerRepository to 10 March 2024 at noon in the default zone, so the forward arrow
        // moves to 11 March.
        fragment.prayerRepository = ParcelableDate(Date.from(LocalDateTime.of(2024, 3, 10, 12, 0).atZone(ZoneId.systemDefault()).toInstant()))
        fragment.binding.arrowForward.performClick()
        // Index 10 of the month's list is its 11th day, the one the forward arrow shows.
        val fajr = server.month(21.4225, 39.8262, 3, 2024)[10].timingResponse!!.fajr
        waitFor { fragment.binding.prayerTime1.text.toString() == fajr }
        assertEquals("Mon, 11 March 2024", fragment.binding.tvDate.text.toString())
        assertEquals(fajr, fragment.binding.prayerTime1.text.toString())
        assertEquals("1 Ramadan 1445 AH", fragment.binding.dateText.text.toString())
        // Only today's rows can be used.
        assertFalse(fragment.binding.prayer1.isEnabled)
    }

    @Test
    fun bellSchedulesThenCancelsTheReminder() {
        val fragment = prayersTab()
        val alarms = shadowOf(fragment.requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Takes the first emission of the stored reminders and picks the one with index 1; single
        // throws if there is none or more than one.
        fun stored() = runBlocking { fragment.viewModel.prayerRepository.getReminders().first() }.single { it.index == 1 }

        fragment.binding.icBell.performClick()
        waitFor { fragment.viewModel.timingLiveData.value!!.fajr.isReminded }
        // One click schedules exactly one alarm and stores the reminder as on; the second click
        // below must cancel both.
        assertEquals(1, alarms.scheduledAlarms.size)
        assertEquals(true, stored().reminded)

        fragment.binding.icBell.performClick()
        waitFor { !fragment.viewModel.timingLiveData.value!!.fajr.isReminded }
        assertEquals(0, alarms.scheduledAlarms.size)
        assertEquals(false, stored().reminded)
    }
}
