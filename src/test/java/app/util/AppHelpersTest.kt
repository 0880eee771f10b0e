/*
 * Runs the app.util helpers under Robolectric. It covers turning a parsed ScheduleResponse into a
 * schedule and picking the next prayer, integer log2 rounding and character rules, the no-internet
 * dialog and recursive view disabling, and reverse geocoding answered through
 * AddressLookupCallback. It also covers listing same-uid processes, catching flow failures, and a
 * horizontal constraint-layout pass. The shared schedule fixture is parsed once per test instance
 * from inline JSON with Gson and converted with toSchedule.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.core.widgets.ConstraintAnchor
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure
import androidx.fragment.app.FragmentActivity
import app.ui.AddressLookupCallback
import com.google.gson.Gson
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.data.model.DateSchedule
import com.selronor.digitalcompass.data.model.MetaSchedule
import com.selronor.digitalcompass.data.model.Prayer
import com.selronor.digitalcompass.repo.remote.response.ScheduleResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.IOException
import java.math.RoundingMode
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppHelpersTest {

    /**
     * Times carry a zone suffix, which the hour and minute parsers below skip over.
     */
    private val day = Gson().fromJson(
        """{"timings":{"Imsak":"04:50 (PKT)","Fajr":"05:00 (PKT)","Sunrise":"06:20 (PKT)","Dhuhr":"12:10 (PKT)",
             "Asr":"15:30 (PKT)","Maghrib":"18:05 (PKT)","Isha":"19:25 (PKT)"},
           "date":{"readable":"01 Mar 2024","timestamp":"1709251200",
             "gregorian":{"date":"01-03-2024","day":"01","weekday":{"en":"Friday"},"month":{"number":3,"en":"March"},"year":"2024","holidays":[]},
             "hijri":{"date":"20-08-1445","day":"20","weekday":{"en":"Al Juma'a"},"month":{"number":8,"en":"Sha'ban"},"year":"1445","holidays":["Lailat-ul-Bara'at"]}},
           "meta":{"latitude":24.86,"longitude":67.0,"timezone":"Asia/Karachi"}}""",
        ScheduleResponse::class.java
    ).toSchedule()

    /**
     * Builds a moment on the fixture's Gregorian day in the JVM's default zone, so only hour and
     * minute matter for nextPrayer.
     */
    private fun at(hour: Int, minute: Int) = ParcelableDate(GregorianCalendar(2024, Calendar.MARCH, 1, hour, minute).time)

    @Test
    fun prayerHelpersTurnTheCalendarDayIntoTheNextPrayerAndItsName() {
        // The Hijri date takes the designation "AH" and keeps its holiday list.
        assertEquals(DateSchedule(20, 8, "Sha'ban", 1445, "AH", "Al Juma'a", "20-08-1445", listOf("Lailat-ul-Bara'at")), day.hijriDate)
        assertEquals(1, day.gregorianDate.day)
        assertEquals("AD", day.gregorianDate.yearDesignation)
        assertEquals(MetaSchedule(24.86, 67.0, "Asia/Karachi"), day.meta)
        val timing = day.timingSchedule
        // prayers() returns the seven timings in day order, Imsak first and Isha last.
        assertEquals(listOf("04:50 (PKT)", "05:00 (PKT)", "06:20 (PKT)", "12:10 (PKT)", "15:30 (PKT)", "18:05 (PKT)", "19:25 (PKT)"),
            timing.prayers().map { it.time })
        // A prayer later in the current hour is next; once its minute has passed, the next later prayer.
        assertEquals(timing.asr, timing.nextPrayer(at(15, 20)))
        // At 15:40, Asr (15:30) has passed, so Maghrib at 18:05 is next.
        assertEquals(timing.maghrib, timing.nextPrayer(at(15, 40)))
        // After the last prayer of the day the earliest one comes next.
        assertEquals(timing.imsak, timing.nextPrayer(at(23, 0)))
        assertEquals("Asr", timing.prayerName(timing.asr))
        assertEquals("Imsak", timing.prayerName(timing.imsak))
        // A Prayer that is not one of the schedule's own has no name and gives "-".
        assertEquals("-", timing.prayerName(Prayer("01:00", false)))
        // Hour and minute are read from the digits before and after the colon, ignoring " (PKT)".
        assertEquals(5, "05:12 (PKT)".toHour())
        assertEquals(12, "05:12 (PKT)".toMinute())
        // Text with no time in it gives 0 rather than throwing.
        assertEquals(0, "-".toHour())
        // A day without times has no prayers.
        assertEquals(emptyList<Prayer>(), ScheduleResponse().toSchedule().timingSchedule.prayers())
    }

    @Test
    fun numberAndTextRulesMatchTheLibrariesTheyCopy() {
        // 9 lies between 2^3 = 8 and 2^4 = 16, so FLOOR gives 3 and CEILING gives 4.
        assertEquals(3, log2(9, RoundingMode.FLOOR))
        assertEquals(4, log2(9, RoundingMode.CEILING))
        // The halfway point is taken as 2^(k+0.5), about 5.66 between 4 and 8. So 5 rounds down to
        // 2, and 6 rounds up to 3 even under HALF_DOWN.
        assertEquals(2, log2(5, RoundingMode.HALF_UP))
        assertEquals(3, log2(6, RoundingMode.HALF_DOWN))
        assertEquals(3, log2(8, RoundingMode.UNNECESSARY))
        // UNNECESSARY accepts only exact powers of two; 9 throws.
        assertThrows(ArithmeticException::class.java) { log2(9, RoundingMode.UNNECESSARY) }
        // Zero has no logarithm and is rejected as an argument error.
        assertThrows(IllegalArgumentException::class.java) { log2(0, RoundingMode.FLOOR) }
        assertEquals("radix 37 was not in valid range 2..36",
            assertThrows(IllegalArgumentException::class.java) { requireValidRadix(37) }.message)
        // The no-break space counts as whitespace.
        assertTrue('\u00A0'.isWhitespace())
        assertFalse('a'.isWhitespace())
        // The Kelvin sign upper-cases to itself but lower-cases to 'k'.
        assertTrue(charsEqual('\u212A', 'k', true))
        // With ignoreCase false the comparison is exact, so 'a' and 'A' differ.
        assertFalse(charsEqual('a', 'A', false))
        checkFunctionArity(1, { x: Int -> x })
        // A lambda of the wrong arity fails with ClassCastException, naming the expected Function2
        // interface.
        val cast = assertThrows(ClassCastException::class.java) { checkFunctionArity(2, { x: Int -> x }) }
        assertTrue(cast.message!!.endsWith("cannot be cast to kotlin.jvm.functions.Function2"))
        // The top stack frame must not be the helpers class itself.
        assertNotEquals("app.util.AppHelpers", cast.stackTrace.first().className)
        // Starting from null creates a list; the second call appends to it.
        val list = appendToInlineList(appendToInlineList(null, "a"), "b")
        assertEquals(listOf("a", "b"), list)
        // Appending to an existing list returns that same list object.
        assertSame(list, appendToInlineList(list, "c"))
    }

    @Test
    fun noInternetDialogExitsAndChildrenAreDisabledDeeply() {
        // setup() drives the activity to resumed, so it can host a dialog.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        showNoInternetDialog(activity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Exit both dismisses the dialog and finishes the host activity.
        dialog.findViewById<View>(R.id.btnExit)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)

        val inner = LinearLayout(activity).apply { addView(View(activity)) }
        val outer = FrameLayout(activity).apply { addView(inner) }
        // The container keeps its own enabled state. Children at every depth are disabled and
        // dimmed to alpha 0.5.
        outer.setChildrenEnabled(false)
        assertTrue(outer.isEnabled)
        assertFalse(inner.getChildAt(0).isEnabled)
        assertEquals(0.5f, inner.getChildAt(0).alpha)
    }

    @Test
    fun reverseGeocodingAndSameUidProcesses() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val geocoder = Geocoder(context, Locale.US)
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.US).apply { setAddressLine(0, "1 Main St"); locality = "Town" }))
        // The callback's second argument picks the field: 0 answers the address line, 1 the
        // locality.
        assertEquals("1 Main St", suspendCancellableCoroutine<String> { geocoder.lookupAddress(1.0, 2.0, AddressLookupCallback(it, 0)) })
        assertEquals("Town", suspendCancellableCoroutine<String> { geocoder.lookupAddress(1.0, 2.0, AddressLookupCallback(it, 1)) })
        // A failed lookup, offline for one, answers too.
        shadowOf(geocoder).setErrorMessage("offline")
        assertEquals("Unknown Address", withTimeout(5_000) {
            suspendCancellableCoroutine<String> { geocoder.lookupAddress(1.0, 2.0, AddressLookupCallback(it, 0)) }
        })

        // Only processes with the app's uid are kept, so pid 11 drops out. isDefaultProcess is
        // true only for the one named like applicationInfo.processName.
        val uid = context.applicationInfo.uid
        fun process(name: String, pid: Int, uid: Int) = ActivityManager.RunningAppProcessInfo(name, pid, null).also { it.uid = uid }
        shadowOf(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(
            listOf(process(context.applicationInfo.processName, 10, uid), process("other", 11, uid + 1), process("app:remote", 12, uid)))
        assertEquals(listOf(true to 10, false to 12), context.sameUidProcesses().map { it.isDefaultProcess to it.pid })
    }

    @Test
    fun upstreamFailureIsReturnedAndCollectorFailureRethrown() = runBlocking {
        val upstream = IOException("down")
        // An upstream exception is returned, not thrown.
        assertSame(upstream, flow<Int> { throw upstream }.catchUpstreamFailure(FlowCollector { }))
        val collector = IllegalStateException("collector")
        // An exception thrown by the collector propagates unchanged.
        assertSame(collector, assertThrows(IllegalStateException::class.java) {
            runBlocking { flowOf(1).catchUpstreamFailure(FlowCollector { throw collector }) }
        })
        // A flow that completes normally returns null.
        assertEquals(null, flowOf(1).catchUpstreamFailure(FlowCollector { }))
    }

    @Test
    fun horizontalPassPlacesChildrenFromTheirAnchors() {
        // The parent is 100 wide, with both horizontal anchors fixed at 0 and 100.
        val parent = ConstraintWidgetContainer(0, 0, 100, 50)
        parent.getAnchor(ConstraintAnchor.Type.LEFT).setFinalValue(0)
        parent.getAnchor(ConstraintAnchor.Type.RIGHT).setFinalValue(100)
        fun child(vararg sides: Pair<ConstraintAnchor.Type, Int>) = ConstraintWidget(0, 0, 40, 10).also { widget ->
            widget.parent = parent
            // No measure is requested, so each child keeps its 40 width.
            widget.isMeasureRequested = false
            sides.forEach { (side, margin) -> widget.getAnchor(side).connect(parent.getAnchor(side), margin) }
        }
        val centred = child(ConstraintAnchor.Type.LEFT to 0, ConstraintAnchor.Type.RIGHT to 0)
        val leftOnly = child(ConstraintAnchor.Type.LEFT to 10)
        val rightOnly = child(ConstraintAnchor.Type.RIGHT to 5)
        val measurer = object : BasicMeasure.Measurer {
            override fun measure(widget: ConstraintWidget, measure: BasicMeasure.Measure) {}
            override fun didMeasures() {}
        }
        solveHorizontalPass(0, parent, measurer, false)
        // Centred between 0 and 100: (100 - 40) / 2 = 30, so 30..70. Left at margin 10 gives
        // 10..50. Right at 100 - 5 = 95 gives 55..95.
        assertEquals(30 to 70, centred.left to centred.right)
        assertEquals(10 to 50, leftOnly.left to leftOnly.right)
        assertEquals(55 to 95, rightOnly.left to rightOnly.right)
    }
}
