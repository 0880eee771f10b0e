/*
 * Tests PrayersViewModel against a local PrayerTimesServer. Each test builds a view model whose
 * repository is pointed at that server's URL through a system property, then triggers a load or a
 * countdown and checks the LiveData it publishes. Loads finish off the main thread, so waitFor
 * keeps draining the Robolectric main looper and polling until the expected value appears.
 * Countdown tests change the default time zone so the device clock reads a chosen time, and
 * restoreZone puts the original zone back after each test.
 */
package com.selronor.digitalcompass.presentation.fragment.prayers

import android.os.Looper
import app.prayer.alarm.PrayerCountdownTimer
import app.prayer.alarm.updateNextPrayerJob
import app.util.ParcelableDate
import app.util.nextPrayer
import com.selronor.digitalcompass.data.model.Prayer
import com.selronor.digitalcompass.data.model.TimingSchedule
import com.selronor.digitalcompass.service.PrayerAlarm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prayertimes.PrayersModule
import server.PrayerTimesServer
import kotlinx.coroutines.runBlocking
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PrayersViewModelTest {
    /**
     * Built with the test instance; JUnit 4 makes one instance per test method, so each test has
     * its own server, stopped in stop(). failedFetchClearsLoading stops it early so the fetch
     * fails.
     */
    private val server = PrayerTimesServer().start()

    @After
    fun stop() = server.stop()

    private fun viewModel(): PrayersViewModel {
        // Set on every call, before the repository is built, so the view model talks to this
        // test's server.
        System.setProperty(PrayersModule.BASE_URL_PROPERTY, server.url)
        val context = RuntimeEnvironment.getApplication()
        return PrayersViewModel(PrayersModule.prayerRepository(context), PrayerAlarm())
    }

    /**
     * Local time in the default zone on the given day of March 2024; for example, clock(10, 13) is
     * 10 March 2024, 13:00.
     */
    private fun clock(day: Int, hour: Int) =
        ParcelableDate(Date.from(LocalDateTime.of(2024, 3, day, hour, 0).atZone(ZoneId.systemDefault()).toInstant()))

    /**
     * Captured when the instance is built, before any test changes the default, so restoreZone can
     * undo clockReads.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Sets the device's zone so that its clock reads [hour]:[minute] now. */
    private fun clockReads(hour: Int, minute: Int) {
        val utc = LocalTime.now(ZoneOffset.UTC)
        // The offset in minutes is the wanted local time minus the current UTC time, folded into
        // -720..719. For 19:55 wanted at 22:10 UTC, the difference is 1195 - 1330 = -135, which
        // stays -135 after folding, giving UTC-02:15. For 00:30 at 22:10 UTC, the difference is
        // -1300, which folds to 140, giving UTC+02:20.
        val offset = Math.floorMod(hour * 60 + minute - (utc.hour * 60 + utc.minute) + 720, 1440) - 720
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(offset * 60)))
    }

    private fun waitFor(done: () -> Boolean) {
        // At most 200 rounds with 25 ms sleeps, about 5 s in all. If done never holds, it returns
        // quietly and the assertions that follow report the failure.
        for (i in 0 until 200) {
            // Runs the tasks queued on the main looper so far, which is where posted LiveData
            // values land.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun fetchedMonthGivesTheDaysTimesAndTheNextPrayer() {
        // At 13:00 the day's own times are shown, from 21:00 the next day's, which after the 31st
        // is April's first.
        for ((now, day) in listOf(clock(10, 13) to 10, clock(10, 21) to 11, clock(31, 21) to 1)) {
            // A fresh view model for each case, so a finished earlier load cannot satisfy the
            // wait.
            val viewModel = viewModel()
            viewModel.loadTiming(21.4225, 39.8262, now)
            // "-" is the placeholder time; failedFetchClearsLoading shows it stays there when the
            // fetch fails.
            waitFor { viewModel.timingLiveData.value!!.fajr.time != "-" }
            val timing = viewModel.timingLiveData.value!!
            // Day 1 only comes from the 31 March 21:00 case, so it is looked up in April's table
            // and every other day in March's. The list index is day - 1.
            val expected = server.month(21.4225, 39.8262, if (day == 1) 4 else 3, 2024)[day - 1].timingResponse!!
            assertEquals(
                listOf(expected.fajr, expected.sunrise, expected.dhuhr, expected.asr, expected.maghrib, expected.isha),
                listOf(timing.fajr, timing.sunrise, timing.dhuhr, timing.asr, timing.maghrib, timing.isha).map { it.time },
            )
            assertEquals(day, viewModel.scheduleLiveData.value!!.gregorianDate.day)
            assertEquals(false, viewModel.loadingState.value)
            // At 13:00 Dhuhr (about 12:30 there) has passed and Asr (about 15:50) is next.
            if (now.seconds == clock(10, 13).seconds) assertEquals(timing.asr, timing.nextPrayer(now))
        }
    }

    @Test
    fun countdownShowsTimeLeftThenPrayerTime() {
        val viewModel = viewModel()
        // In TimingSchedule's order, Imsak is 04:50, Asr is 15:50 and Isha is 19:50.
        val prayers = listOf("04:50", "05:00", "06:15", "12:30", "15:50", "18:35", "19:50").map { Prayer("$it (UTC)", false) }
        val timing = TimingSchedule(prayers[0], prayers[1], prayers[2], prayers[3], prayers[4], prayers[5], prayers[6])
        // 3,725,000 ms is 3725 s, which is 1 h 2 m 5 s.
        val timer = PrayerCountdownTimer(3_725_000, viewModel, timing, timing.asr)
        timer.onTick(3_725_000)
        // The time left goes to locationLabel and the words after it go to countdownLabel.
        assertEquals("1h 2m 5s", viewModel.locationLabel.value)
        assertEquals(" to Asr", viewModel.countdownLabel.value)
        timer.onFinish()
        assertEquals("Now", viewModel.locationLabel.value)
        assertEquals(" it's time to pray Asr", viewModel.countdownLabel.value)
    }

    @Test
    fun countdownAfterIshaOrAfterMidnightRunsToTheComingImsak() = runBlocking {
        val viewModel = viewModel()
        val prayers = listOf("04:50", "05:00", "06:15", "12:30", "15:50", "18:35", "19:50").map { Prayer("$it (UTC)", false) }
        val timing = TimingSchedule(prayers[0], prayers[1], prayers[2], prayers[3], prayers[4], prayers[5], prayers[6])
        // Later in Isha's hour the next day's Imsak is 8 h 55 m away; just after midnight that day's is 4 h 20 m away.
        for ((now, left) in listOf(intArrayOf(19, 55) to 535L, intArrayOf(0, 30) to 260L)) {
            clockReads(now[0], now[1])
            updateNextPrayerJob(viewModel, timing, timing.imsak)
            // The duration the view model's CountDownTimer was created with, read through its
            // shadow and rounded down to minutes.
            val minutes = TimeUnit.MILLISECONDS.toMinutes(shadowOf(viewModel.countDownTimer).millisInFuture)
            // toMinutes truncates and the clock keeps running after clockReads, so up to two
            // minutes less than expected is accepted.
            assertTrue("$minutes minutes left", minutes in left - 2..left)
        }
    }

    @Test
    fun failedFetchClearsLoading() {
        // Stopping the server before the view model is built makes the fetch fail to connect.
        server.stop()
        val viewModel = viewModel()
        // A new view model starts in the loading state, before any load is requested.
        assertEquals(true, viewModel.loadingState.value)
        viewModel.loadTiming(21.4225, 39.8262, clock(10, 13))
        waitFor { viewModel.loadingState.value == false }
        assertEquals(false, viewModel.loadingState.value)
        assertEquals("-", viewModel.timingLiveData.value!!.fajr.time)
    }
}
