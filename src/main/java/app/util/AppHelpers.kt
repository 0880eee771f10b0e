/*
 * Top-level helpers shared across the app: integer log2 with cast and arity checks, Android view,
 * dialog, toast, geocoding and process utilities, okio and coroutine wrappers, prayer-schedule
 * conversion, and a horizontal and vertical constraint-layout solver. Schedule data flows from
 * ScheduleResponse through toSchedule into a TimingSchedule, whose prayers() list, in fixed
 * imsak-to-isha order, drives nextPrayer and prayerName. Three coroutine wrappers take an int mask
 * whose bits replace arguments with defaults. The solver starts at a widget with resolved anchors.
 * solveHorizontalPass and solveVerticalPass visit the widgets attached to those anchors and call
 * canMeasureWidget and the centered and match-constraint helpers, which recurse back into the
 * passes; each widget's done flag, once set, stops repeat visits.
 */
@file:JvmName("AppHelpers")

package app.util

import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.constraintlayout.core.widgets.ConstraintAnchor
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import androidx.constraintlayout.core.widgets.Guideline
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.tasks.Task
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.data.model.DateSchedule
import com.selronor.digitalcompass.data.model.MetaSchedule
import com.selronor.digitalcompass.data.model.Prayer
import com.selronor.digitalcompass.data.model.Schedule
import com.selronor.digitalcompass.data.model.TimingSchedule
import com.selronor.digitalcompass.repo.remote.response.ScheduleResponse

import app.ui.AddressLookupCallback

import sessions.ProcessInfo

import n7.n_2 as TimeProvider

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableMap

import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await as awaitTask

import okio.Sink
import okio.Source
import okio.sink as okioSink
import okio.source as okioSource

import retrofit2.Call
import retrofit2.await as awaitCall

import java.io.InputStream
import java.math.RoundingMode
import java.net.Socket
import java.util.concurrent.CancellationException

// JVM name of this file's class, dropped from the stack trace of cast failures
private const val HELPERS_CLASS_NAME = "app.util.AppHelpers"

// floor(sqrt(2) * 2^31) as an unsigned int
private const val MAX_POWER_OF_SQRT2_UNSIGNED = -1257966797

/**
 * A mutable, process-wide Thread slot that starts as null, so every reader must handle null and
 * whatever value another caller last stored.
 */
@JvmField
var thread: Thread? = null

/**
 * Sixteen long user property names, paired by index with userPropertyShortNames, so entry i of one
 * array goes with entry i of the other; "session_number" and "session_id" share the short names of
 * the two "ga_" entries.
 */
@JvmField
val userPropertyNames = arrayOf(
  "firebase_last_notification", "first_open_time", "first_visit_time",
  "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
  "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
  "ga_session_id", "last_gclid", "gbraid", "session_number", "session_id",
)

/**
 * Short forms in the same order and count as userPropertyNames; keep both arrays the same length
 * when adding an entry.
 */
@JvmField
val userPropertyShortNames = arrayOf(
  "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa",
  "_sno", "_sid", "_lgclid", "_gbraid", "_sno", "_sid",
)

/**
 * One Measure object shared by every caller; the solving passes below allocate a fresh
 * BasicMeasure.Measure for each measure call instead of reusing it.
 */
@JvmField
val sharedMeasure = BasicMeasure.Measure()

/**
 * Delegates straight to kotlinx.coroutines.withContext, so cancellation and the context switch
 * behave exactly as in the library call.
 */
suspend fun <T> withContext(
  context: CoroutineContext,
  block: suspend CoroutineScope.() -> T,
): T = kotlinx.coroutines.withContext(context, block)

/**
 * Suspends until the Play services Task finishes, returning its result or throwing its exception
 * if it failed or was cancelled.
 */
suspend fun <T> Task<T>.await(): T = awaitTask()

/**
 * Integer base-2 logarithm of a positive x with the chosen rounding; x of zero or less fails
 * checkPositive with IllegalArgumentException. Examples: x = 5 gives 2 for FLOOR or DOWN and 3 for
 * CEILING or UP; x = 8 gives 3 in every mode.
 */
fun log2(x: Int, mode: RoundingMode): Int {
  checkPositive("x", x)
  when (mode) {
    // UNNECESSARY only checks that x is a power of two, throwing ArithmeticException otherwise,
    // and then falls through to the floor at the end.
    RoundingMode.UNNECESSARY -> checkRoundingUnnecessary(x > 0 && (x and (x - 1)) == 0)
    // Bit index of the highest set bit: x = 5 has 29 leading zeros, so 31 − 29 = 2.
    RoundingMode.DOWN, RoundingMode.FLOOR -> return (Int.SIZE_BITS - 1) - Integer.numberOfLeadingZeros(x)
    // Counting leading zeros of x − 1 rounds up: x = 5 gives 32 − 29 = 3, x = 8 gives 32 − 29 = 3
    // as well, and x = 1 gives 32 − 32 = 0.
    RoundingMode.UP, RoundingMode.CEILING -> return Int.SIZE_BITS - Integer.numberOfLeadingZeros(x - 1)
    RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
      val leadingZeros = Integer.numberOfLeadingZeros(x)
      // Shifting the constant by the leading-zero count gives sqrt(2) times the highest power of
      // two not above x, truncated; subtracting x makes cmp negative exactly when x is past that
      // threshold, and the sign bit then adds one. Example x = 6: 29 leading zeros, constant ushr
      // 29 = 5, cmp = −1, result 2 + 1 = 3; x = 5 gives cmp = 0 and result 2. The threshold is
      // never an integer, so all three half modes agree.
      val cmp = (MAX_POWER_OF_SQRT2_UNSIGNED ushr leadingZeros) - x
      // one more when x lies above sqrt(2) times the power of two below it
      return (31 - leadingZeros) + (cmp ushr (Int.SIZE_BITS - 1))
    }
    else -> throw AssertionError()
  }
  // Reached only from the UNNECESSARY branch, after it has verified x is a power of two, so the
  // floor is the exact answer.
  return (Int.SIZE_BITS - 1) - Integer.numberOfLeadingZeros(x)
}

/**
 * Returns x unchanged when positive; otherwise require throws IllegalArgumentException whose
 * message names the role and value, e.g. "x (0) must be > 0".
 */
private fun checkPositive(role: String?, x: Int): Int {
  require(x > 0) {"$role ($x) must be > 0"}
  return x
}

/**
 * A true condition does nothing; false means the exact result would need rounding, so
 * ArithmeticException is thrown.
 */
private fun checkRoundingUnnecessary(condition: Boolean) {
  if (!condition) throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
}

/**
 * True for characters Java counts as whitespace or as Unicode space separators, so a no-break
 * space (U+00A0), which Character.isWhitespace rejects, still counts.
 */
fun Char.isWhitespace() = Character.isWhitespace(this) || Character.isSpaceChar(this)

infix fun <T: ViewGroup> T.reparent(child: FrameLayout) {
  (child.parent as? ViewGroup)?.removeView(child)
  // addView throws IllegalStateException when the child still has a parent, which is why it is
  // detached from any ViewGroup parent just before; a child without a parent skips that step and
  // is appended as the last child.
  addView(child)
}

/**
 * Shows the message as a long toast; Toast needs a thread with a Looper, usually the main thread.
 */
fun Context.showToast(message: String?) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

/**
 * Returns the same map instance. It throws ClassCastException through throwClassCast only when the
 * map carries Kotlin's read-only mapping marker without the mutable one, so plain
 * java.util.LinkedHashMap instances always pass.
 */
fun LinkedHashMap<*, *>.asMutableMap(): Map<*, *> {
  if (this is KMappedMarker && this !is KMutableMap) {
    throwClassCast(this, "kotlin.collections.MutableMap")
  }
  return this
}

/**
 * True only when the error has a cause and its message contains "getsockname failed"; a null
 * message counts as not found through the −1 default.
 */
fun AssertionError.isGetsocknameFailure(): Boolean =
  cause != null && (message?.indexOf("getsockname failed") ?: -1) >= 0

/**
 * Wraps the stream as an okio Source; reads pull from the stream and closing the Source closes it.
 */
fun InputStream.source(): Source = okioSource()

/**
 * An okio Sink writing to this socket, built by okio's own Socket.sink().
 */
fun Socket.Sink(): Sink = okioSink()

/**
 * The reading side, built by okio's Socket.source().
 */
fun Socket.Source(): Source = okioSource()

/**
 * Rasterises a drawable resource into an ARGB_8888 bitmap at its intrinsic size and wraps it as a
 * map BitmapDescriptor. The drawable must exist, since the !! throws NullPointerException
 * otherwise, and must report a positive intrinsic width and height, because createBitmap rejects
 * sizes of zero or less.
 */
fun FragmentActivity.toBitmapDescriptor(@DrawableRes res: Int): BitmapDescriptor {
  // retrieve the actual drawable
  val drawable = ContextCompat.getDrawable(this, res)!!
  // Drawables paint into their bounds, which start empty; without this the canvas would stay
  // blank.
  drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
  val bm = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
  // draw it onto the bitmap
  val canvas = Canvas(bm)
  drawable.draw(canvas)
  return BitmapDescriptorFactory.fromBitmap(bm)
}

/**
 * True only for a Function whose arity equals the argument: FunctionBase is checked first and
 * reports its own arity, the listed FunctionN interfaces give 0 to 4, and any other Function
 * yields −1, which never matches a non-negative arity. Non-functions and null give false. Example:
 * an object implementing Function2 but not FunctionBase passes for arity 2 only.
 */
fun hasFunctionArity(arity: Int, obj: Any?): Boolean =
  obj is Function<*> && when (obj) {
    is FunctionBase<*> -> obj.arity
    is Function0<*> -> 0
    is Function1<*, *> -> 1
    is Function2<*, *, *> -> 2
    is Function3<*, *, *, *> -> 3
    is Function4<*, *, *, *, *> -> 4
    else -> -1
  } == arity

/**
 * Null always passes; any other object that fails hasFunctionArity raises a ClassCastException
 * naming "kotlin.jvm.functions.Function" plus the arity, e.g. Function2.
 */
fun checkFunctionArity(arity: Int, obj: Any?) {
  if (obj != null && !hasFunctionArity(arity, obj)) {
    throwClassCast(obj, "kotlin.jvm.functions.Function$arity")
  }
}

/**
 * Always throws; the message reads "<runtime class> cannot be cast to <targetType>", with "null"
 * in place of the class when value is null.
 */
fun throwClassCast(value: Any?, targetType: String) {
  val error = ClassCastException((value?.javaClass?.name ?: "null") + " cannot be cast to " + targetType)
  // Trims the frames of this file's class so the trace starts at the caller of the failing check.
  dropFramesOf(error, HELPERS_CLASS_NAME)
  throw error
}

// Removes the frames up to the last one of the given class from the stack trace.
private fun <T : Throwable> dropFramesOf(error: T, className: String): T {
  val stackTrace = error.stackTrace
  var lastIndex = -1
  // Scans the whole trace and keeps the last matching index, so frames from nested helper calls
  // are all dropped. Example: [AppHelpers, AppHelpers, Caller, Main] gives lastIndex 1 and keeps
  // [Caller, Main].
  for (index in stackTrace.indices) {
    if (className == stackTrace[index].className) {
      lastIndex = index
    }
  }
  // With no matching frame lastIndex stays −1 and the full trace is kept; a match in the final
  // frame leaves an empty trace.
  error.stackTrace = stackTrace.copyOfRange(lastIndex + 1, stackTrace.size)
  return error
}

// Appends an element to a holder that is either empty (null), a single element or an ArrayList.
fun appendToInlineList(current: Any?, element: Any?): Any? {
  // Callers must store the returned value, because the first and second appends return a new
  // holder. Example: null plus a returns a, then a plus b returns [a, b], then [a, b] plus c adds
  // c to that same list and returns it.
  var result = current
  // A null element added to an empty holder leaves it null, so a stored null cannot be told from
  // no elements; an element that is itself an ArrayList is treated as the list by the next append.
  if (result == null) {
    result = element
  } else if (result is ArrayList<*>) {
    @Suppress("UNCHECKED_CAST")
    (result as ArrayList<Any?>).add(element)
  } else {
    // Starts with capacity 4, so two more appends fit before the list grows.
    val list = ArrayList<Any?>(4)
    list.add(result)
    list.add(element)
    result = list
  }
  return result
}

/**
 * Inflates the no-internet layout, checks that its four required children exist, and shows a
 * non-cancelable dialog whose exit button closes the activity's task. If any child is missing it
 * throws NullPointerException naming the first missing ID, checked in the order btnExit,
 * dialog_summary, ic_illustration, title.
 */
fun showNoInternetDialog(activity: FragmentActivity) {
  val view = activity.layoutInflater.inflate(R.layout.dialog_no_internet, null, false)
  // missingId always holds the ID being checked next, so when a lookup fails it names exactly that
  // view in the error at the end.
  var missingId = R.id.btnExit
  val btnExit = ViewBindings.findChildViewById<ImageView>(view, R.id.btnExit)
  if (btnExit != null) {
    missingId = R.id.dialog_summary
    if (ViewBindings.findChildViewById<TextView>(view, R.id.dialog_summary) != null) {
      missingId = R.id.ic_illustration
      if (ViewBindings.findChildViewById<ImageView>(view, R.id.ic_illustration) != null) {
        missingId = R.id.title
        if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
          // The inflated root must be a RelativeLayout; another root type throws
          // ClassCastException here.
          val layout = view as RelativeLayout
          val dialog = Dialog(activity)
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
          // A transparent colour, so only the layout's own drawing shows, without the default
          // dialog frame.
          dialog.window?.setBackgroundDrawable(ColorDrawable(0))
          // Back presses and outside touches cannot dismiss it, leaving btnExit as the only way
          // out.
          dialog.setCancelable(false)
          dialog.setContentView(layout)
          dialog.create()
          // Dismissing first keeps the dialog window from staying attached while the activity
          // closes; finishAffinity finishes this activity and those below it in the task with the
          // same affinity.
          btnExit.setOnClick {
            dialog.dismiss()
            activity.finishAffinity()
          }
          dialog.show()
          return
        }
      }
    }
  }
  // Reached only when a lookup failed; getResourceName gives the full package:type/name form for
  // the message.
  val resourceName = view.resources.getResourceName(missingId)
  throw NullPointerException("Missing required view with ID: $resourceName")
}

/**
 * Adapts a Kotlin lambda to View.OnClickListener; setting it replaces any earlier listener and
 * makes the view clickable.
 */
fun View.setOnClick(action: (View) -> Unit) {
  setOnClickListener { action(it) }
}

/**
 * Enables or disables every descendant, depth first, setting clickable, enabled and alpha (1.0, or
 * 0.5 to dim); the receiver group itself is left unchanged.
 */
fun ViewGroup.setChildrenEnabled(enabled: Boolean) {
  for (index in 0 until childCount) {
    val child = getChildAt(index)
    child.isClickable = enabled
    child.isEnabled = enabled
    child.alpha = if (enabled) 1.0f else 0.5f
    if (child is ViewGroup) {
      // Nested groups are walked too, so each view at any depth gets the same state.
      child.setChildrenEnabled(enabled)
    }
  }
}

/**
 * Reverse-geocodes one coordinate and reports at most one address to the callback, or null when
 * nothing is found or the lookup fails.
 */
fun Geocoder.lookupAddress(latitude: Double, longitude: Double, callback: AddressLookupCallback) {
  // API 33 and up returns the result through a listener. Older levels block on the calling thread.
  // Either way a failed lookup is reported as a null address.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // Asks for at most one result; an empty list becomes null through firstOrNull, and onError
    // also reports null.
    getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
      override fun onGeocode(addresses: MutableList<Address>) = callback.onAddressResult(addresses.firstOrNull())
      override fun onError(errorMessage: String?) = callback.onAddressResult(null)
    })
    // Returns so the blocking call below never runs on newer levels.
    return
  }
  // The blocking call can throw, e.g. IOException when the service is unreachable; any exception
  // becomes a null result instead of propagating, and a null or empty list gives null too.
  try {
    @Suppress("DEPRECATION")
    val fromLocation = getFromLocation(latitude, longitude, 1)
    callback.onAddressResult(fromLocation?.firstOrNull())
  } catch (e: Exception) {
    callback.onAddressResult(null)
  }
}

/**
 * Lists the running processes that share this app's uid, each as a ProcessInfo with a flag set
 * when its name equals the app's main process name, plus its name, pid and importance. Returns an
 * empty list when the activity service or its process list is unavailable.
 */
fun Context.sameUidProcesses(): ArrayList<ProcessInfo> {
  val uid = applicationInfo.uid
  val processName = applicationInfo.processName
  // "activity" is the Context.ACTIVITY_SERVICE key; as? yields null instead of throwing if the
  // service has another type.
  val manager = getSystemService("activity") as? ActivityManager
  val processes = manager?.runningAppProcesses
  val sameUid = ArrayList<ActivityManager.RunningAppProcessInfo>()
  // A null list and null entries are skipped, so missing data gives fewer entries, never an
  // exception.
  for (info in (processes ?: emptyList()).filterNotNull()) {
    if (info.uid == uid) {
      sameUid.add(info)
    }
  }
  // Sized to the filtered count so the second loop never grows it; entries keep the order
  // ActivityManager gave.
  val result = ArrayList<ProcessInfo>(sameUid.size)
  for (runningAppProcessInfo in sameUid) {
    result.add(
      ProcessInfo(
        runningAppProcessInfo.processName == processName,
        runningAppProcessInfo.processName,
        runningAppProcessInfo.pid,
        runningAppProcessInfo.importance,
      )
    )
  }
  return result
}

/**
 * Identical chars match at once, and without ignoreCase any difference is false. Otherwise both go
 * to upper case and, failing that, back to lower case, which also catches letters whose upper
 * forms differ but whose lower forms agree. Example: 'a' and 'A' match through 'A' == 'A'.
 */
fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
  if (first == second) {
    return true
  }
  if (!ignoreCase) {
    return false
  }
  val upperFirst = Character.toUpperCase(first)
  val upperSecond = Character.toUpperCase(second)
  return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
}

/**
 * Throws an IllegalArgumentException with no message when condition is false; does nothing
 * otherwise.
 */
fun requireArgument(condition: Boolean) {
  if (!condition) {
    throw IllegalArgumentException()
  }
}

/**
 * Exported to Java as checkRadix. Accepts 2 through 36 inclusive, Java's Character.MIN_RADIX to
 * MAX_RADIX; radix 1 throws with the message "radix 1 was not in valid range 2..36".
 */
@JvmName("checkRadix")
fun requireValidRadix(radix: Int) {
  if (radix !in IntRange(2, 36)) {
    throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
  }
}

/**
 * Returns the seven prayers in day order, imsak through isha, or an empty list when fajr holds the
 * "-" placeholder that toSchedule writes for missing data. Only fajr is checked, so other "-"
 * entries can still appear; nextPrayer and prayerName depend on this order.
 */
fun TimingSchedule.prayers(): List<Prayer> =
  if (fajr.time != "-") listOf(imsak, fajr, sunrise, dhuhr, asr, maghrib, isha) else emptyList()

/**
 * Converts the network response to a Schedule, replacing each missing field with a placeholder:
 * "-" for times, 0 for numbers and coordinates, "" for text, an empty holiday list. A day or year
 * present but not numeric makes toInt throw NumberFormatException. Each Prayer starts with its
 * flag false.
 */
fun ScheduleResponse.toSchedule(): Schedule {
  val timing = TimingSchedule(
    Prayer(timingResponse?.imsak ?: "-", false),
    Prayer(timingResponse?.fajr ?: "-", false),
    Prayer(timingResponse?.sunrise ?: "-", false),
    Prayer(timingResponse?.dhuhr ?: "-", false),
    Prayer(timingResponse?.asr ?: "-", false),
    Prayer(timingResponse?.maghrib ?: "-", false),
    Prayer(timingResponse?.isha ?: "-", false),
  )
  // Gregorian dates are labelled "AD" and the hijri block below "AH"; both blocks read the same
  // fields from their own side of dateResponse.
  val gregorian = DateSchedule(
    (dateResponse?.gregorian?.day ?: "0").toInt(),
    dateResponse?.gregorian?.monthResponse?.number ?: 0,
    dateResponse?.gregorian?.monthResponse?.en ?: "",
    (dateResponse?.gregorian?.year ?: "0").toInt(),
    "AD",
    dateResponse?.gregorian?.weekdayResponse?.en ?: "",
    dateResponse?.gregorian?.date ?: "",
    dateResponse?.gregorian?.holidays ?: emptyList(),
  )
  val hijri = DateSchedule(
    (dateResponse?.hijri?.day ?: "0").toInt(),
    dateResponse?.hijri?.monthResponse?.number ?: 0,
    dateResponse?.hijri?.monthResponse?.en ?: "",
    (dateResponse?.hijri?.year ?: "0").toInt(),
    "AH",
    dateResponse?.hijri?.weekdayResponse?.en ?: "",
    dateResponse?.hijri?.date ?: "",
    dateResponse?.hijri?.holidays ?: emptyList(),
  )
  // Missing meta gives coordinates 0.0, 0.0 and an empty timezone.
  val meta = MetaSchedule(
    metaResponse?.latitude ?: 0.0,
    metaResponse?.longitude ?: 0.0,
    metaResponse?.timezone ?: "",
  )
  return Schedule(timing, gregorian, hijri, meta)
}

/**
 * Exported as parseHour. Splits on ":" and space, so e.g. "05:12 (+03)" gives hour 5; the
 * placeholder "-" gives 0, and text without a leading number throws NumberFormatException.
 */
@JvmName("parseHour")
fun String.toHour(): Int = if (this != "-") split(":", " ").first().toInt() else 0

/**
 * Exported as parseMinute. Takes the piece after the first ":" or space, so "05:12 (+03)" gives
 * 12; "-" gives 0, and a time with no separator throws IndexOutOfBoundsException.
 */
@JvmName("parseMinute")
fun String.toMinute(): Int = if (this != "-") split(":", " ")[1].toInt() else 0

// The Timestamp's moment as a Date, which DateFormat reads in the default time zone.
private fun TimeProvider.now() = c()

/**
 * Prayers with an hour before the current hour are dropped; among the rest, in imsak-to-isha
 * order, the first with a later hour, or the same hour and a minute not yet passed, wins. Example
 * at 13:40: dhuhr at 13:05 fails the minute test and asr at 16:30 is returned. An empty schedule
 * gives Prayer.EMPTY. The clock is read anew for each check, so crossing a minute during the call
 * can shift the result.
 */
fun TimingSchedule.nextPrayer(timeProvider: TimeProvider): Prayer {
  val upcoming = prayers().filter {
    // Android's format "k" gives the hour as 0–23, as "H" does.
    it.time.toHour() >= DateFormat.format("k", timeProvider.now()).toString().toInt()
  }
  val next = upcoming.firstOrNull { prayer ->
    val hour = prayer.time.toHour()
    val currentHour = DateFormat.format("k", timeProvider.now()).toString().toInt()
    val time = prayer.time
    // Within the current hour the minute decides, and an equal minute counts as upcoming, so a
    // prayer at 13:40 is still returned at 13:40.
    if (hour == currentHour) {
      time.toMinute() >= DateFormat.format("m", timeProvider.now()).toString().toInt()
    } else {
      time.toHour() >= DateFormat.format("k", timeProvider.now()).toString().toInt()
    }
  }
  // after the last prayer of the day, the earliest one comes next
  return next ?: prayers().minByOrNull { it.time.toHour() } ?: Prayer.EMPTY
}

/**
 * Exported as getPrayerName. Names a prayer by its position in prayers(), so it must equal one of
 * that list's entries; anything not found, or any prayer once fajr is "-" and the list is empty,
 * gives "-". indexOf returns the first equal entry, so equal entries all take the earlier name.
 */
@JvmName("getPrayerName")
fun TimingSchedule.prayerName(time: Prayer): String = when (prayers().indexOf(time)) {
  0 -> "Imsak"
  1 -> "Fajr"
  2 -> "Sunrise"
  3 -> "Dhuhr"
  4 -> "Asr"
  5 -> "Maghrib"
  6 -> "Isha"
  else -> "-"
}

/**
 * Exported to Java as launch. Bit 1 of mask discards the dispatcher for EmptyCoroutineContext, so
 * the scope's own context applies; with the bit clear the dispatcher must be non-null or !! throws
 * NullPointerException. Example: mask 1 with a null dispatcher works; mask 0 with Dispatchers.IO
 * runs the block there.
 */
@JvmName("launch")
fun launchWithDefaults(
  scope: CoroutineScope,
  dispatcher: CoroutineDispatcher?,
  block: suspend CoroutineScope.() -> Unit,
  mask: Int,
): Job {
  var context: CoroutineContext? = dispatcher
  if (mask and 1 != 0) {
    context = EmptyCoroutineContext
  }
  return scope.launch(context!!, CoroutineStart.DEFAULT, block)
}

/**
 * async in the scope's own context with default start; the Deferred carries the block's result or
 * exception.
 */
fun <T> asyncIn(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> =
  scope.async(EmptyCoroutineContext, CoroutineStart.DEFAULT, block)

/**
 * Mask bit 1 forces capacity 0, a rendezvous channel, and bit 2 forces BufferOverflow.SUSPEND;
 * without bit 2, onBufferOverflow must be non-null. Example: mask 3 gives Channel(0, SUSPEND)
 * whatever was passed; mask 0 keeps capacity 10 and DROP_OLDEST as given.
 */
fun <E> createChannel(capacity: Int, onBufferOverflow: BufferOverflow?, mask: Int): Channel<E> {
  var channelCapacity = capacity
  if (mask and 1 != 0) {
    channelCapacity = 0
  }
  val overflow = if (mask and 2 != 0) BufferOverflow.SUSPEND else onBufferOverflow!!
  return Channel(channelCapacity, overflow)
}

/**
 * Mask bit 1 forces onCancelling to false, so the handler waits for final completion; bit 2 sets
 * invokeImmediately, which is otherwise false. Example: mask 2 keeps onCancelling as given and
 * runs the handler at once if the job is already in that state. Disposing the returned handle
 * unregisters the handler.
 */
@OptIn(InternalCoroutinesApi::class)
fun invokeOnCompletionWithDefaults(
  job: Job,
  onCancelling: Boolean,
  handler: CompletionHandler,
  mask: Int,
): DisposableHandle {
  val cancelling = if (mask and 1 != 0) false else onCancelling
  val invokeImmediately = mask and 2 != 0
  return job.invokeOnCompletion(cancelling, invokeImmediately, handler)
}

/**
 * Suspends without blocking the thread; zero or negative time returns at once, and cancellation
 * ends the wait with CancellationException.
 */
suspend fun delayMillis(timeMillis: Long) = delay(timeMillis)

/**
 * Returns the first emitted value and stops collecting; an empty flow throws
 * NoSuchElementException.
 */
suspend fun <T> Flow<T>.firstValue(): T = first()

/**
 * Suspends until the Retrofit call completes; a non-2xx response throws HttpException, and a
 * successful response with a null body also throws.
 */
suspend fun <T : Any> Call<T>.awaitBody(): T = awaitCall()

// Resumes the caller with the error from a dispatched task instead of throwing it directly.
suspend fun dispatchAndThrow(error: Throwable): Nothing {
  // Suspends first; a task on Dispatchers.Default then resumes the continuation through its own
  // interceptor, so the error reaches the caller on its dispatcher after the current stack has
  // unwound. The function never returns normally.
  suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
    Dispatchers.Default.dispatch(continuation.context) {
      continuation.intercepted().resumeWithException(error)
    }
    // Tells the caller to wait for that later resume.
    COROUTINE_SUSPENDED
  }
}

// Runs the block in the caller's thread with the thread context of the given coroutine context.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
suspend fun <V, T> invokeInContext(
  context: CoroutineContext,
  value: V,
  countOrElement: Any?,
  block: suspend (V) -> T,
): T = suspendCoroutineUninterceptedOrReturn { continuation ->
  val oldValue = kotlinx.coroutines.internal.updateThreadContext(context, countOrElement)
  // Starts block directly in this frame with a continuation that forwards its outcome to the
  // caller. If block finishes without suspending, its value is returned here; if it suspends,
  // COROUTINE_SUSPENDED passes up and the forwarded result resumes the caller later.
  try {
    block.startCoroutineUninterceptedOrReturn(value, Continuation(context) { continuation.resumeWith(it) })
  } finally {
    // Restored in finally, so the thread context regains its old value whether block returned,
    // suspended or threw.
    kotlinx.coroutines.internal.restoreThreadContext(context, oldValue)
  }
}

// Collects the flow and returns the upstream failure, rethrowing failures of the collector itself.
@OptIn(InternalCoroutinesApi::class)
suspend fun <T> Flow<T>.catchUpstreamFailure(collector: FlowCollector<T>): Throwable? {
  // Set only when the collector's emit throws, letting the outer catch tell a downstream failure
  // from an upstream one.
  var fromDownstream: Throwable? = null
  try {
    collect {
      try {
        collector.emit(it)
      } catch (e: Throwable) {
        // Recorded, then rethrown so the flow sees the failure and stops emitting.
        fromDownstream = e
        throw e
      }
    }
  } catch (e: Throwable) {
    val downstream = fromDownstream
    // When e is the collector's own failure this block is skipped and e is rethrown; a failure
    // that is the job's cancellation cause is rethrown as is too.
    if (downstream == null || downstream != e) {
      val job = coroutineContext[Job]
      val isCancellationCause = job != null && job.isCancelled && job.getCancellationException() == e
      if (!isCancellationCause) {
        // Only upstream failed, so the error is returned, not thrown; e.g. a flow that throws
        // IOException while the collector works returns that IOException.
        if (downstream == null) {
          return e
        }
        // Both failed: an upstream CancellationException is attached to the collector's error,
        // which is thrown; any other upstream error is thrown with the collector's error
        // suppressed into it.
        if (e is CancellationException) {
          downstream.addSuppressed(e)
          throw downstream
        }
        e.addSuppressed(downstream)
        throw e
      }
    }
    throw e
  }
  // A flow that completes normally gives null.
  return null
}

/**
 * Returns the set that the standard library's SetBuilder produces from builder.build().
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
fun <E> buildReadOnlySet(builder: kotlin.collections.builders.SetBuilder<E>): Set<E> = builder.build()

/**
 * Each axis counts as known when fixed, already resolved, wrap content, a spread match-constraint
 * with no ratio and a dangling dimension, or a wrap match-constraint whose targets are resolved.
 * With a ratio above 0 one known axis is enough, since the ratio gives the other; otherwise both
 * must be known.
 */
fun canMeasureWidget(layout: ConstraintWidget): Boolean {
  val horizontalBehaviour = layout.mListDimensionBehaviors[0]
  val verticalBehaviour = layout.mListDimensionBehaviors[1]
  // A present parent must be a ConstraintWidgetContainer, or the cast throws ClassCastException.
  val container = layout.parent?.let { it as ConstraintWidgetContainer }
  val parentHorizontalBehaviour = container?.mListDimensionBehaviors?.get(0)
  val parentVerticalBehaviour = container?.mListDimensionBehaviors?.get(1)
  val isHorizontalFixed = horizontalBehaviour == DimensionBehaviour.FIXED
      || layout.isResolvedHorizontally
      || horizontalBehaviour == DimensionBehaviour.WRAP_CONTENT
      || (horizontalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT
      && layout.mMatchConstraintDefaultWidth == ConstraintWidget.MATCH_CONSTRAINT_SPREAD
      && layout.dimensionRatio == 0f
      && layout.hasDanglingDimension(ConstraintWidget.HORIZONTAL))
      || (horizontalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT
      && layout.mMatchConstraintDefaultWidth == ConstraintWidget.MATCH_CONSTRAINT_WRAP
      && layout.hasResolvedTargets(ConstraintWidget.HORIZONTAL, layout.width))
  val isVerticalFixed = verticalBehaviour == DimensionBehaviour.FIXED
      || layout.isResolvedVertically
      || verticalBehaviour == DimensionBehaviour.WRAP_CONTENT
      || (verticalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT
      && layout.mMatchConstraintDefaultHeight == ConstraintWidget.MATCH_CONSTRAINT_SPREAD
      && layout.dimensionRatio == 0f
      && layout.hasDanglingDimension(ConstraintWidget.VERTICAL))
      || (verticalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT
      && layout.mMatchConstraintDefaultHeight == ConstraintWidget.MATCH_CONSTRAINT_WRAP
      && layout.hasResolvedTargets(ConstraintWidget.VERTICAL, layout.height))
  // Example: a widget with ratio 1.5 and a fixed width of 200 is measurable even with a
  // match-constraint height.
  if (layout.dimensionRatio > 0f && (isHorizontalFixed || isVerticalFixed)) {
    return true
  }
  return isHorizontalFixed && isVerticalFixed
}

/**
 * Places a widget between two resolved horizontal anchors by its horizontal bias, then continues
 * the pass from it. Targets at the same position force bias 0.5 and ignore margins; otherwise
 * margins shrink the span. Example: targets 0 and 100, margins 10 and 10, width 40, bias 0.5: span
 * 10 to 90, distance 40, x1 = 20 + 10 = 30, right edge 70.
 */
fun solveHorizontalCentered(level: Int, widget: ConstraintWidget, measurer: BasicMeasure.Measurer, isRtl: Boolean) {
  var bias = widget.horizontalBiasPercent
  val left = widget.mLeft
  var start = left.mTarget.finalValue
  val right = widget.mRight
  var end = right.mTarget.finalValue
  val marginStart = left.margin + start
  val marginEnd = end - right.margin
  if (start == end) {
    bias = 0.5f
  } else {
    start = marginStart
    end = marginEnd
  }
  val width = widget.width
  var distance = end - start - width
  if (start > end) {
    distance = start - end - width
  }
  // Adding 0.5 rounds a positive offset to nearest; a negative distance, from a widget wider than
  // the span, is truncated toward zero, so the widget spills past both sides.
  val x1 = (if (distance > 0) bias * distance + 0.5f else bias * distance).toInt() + start
  widget.setFinalHorizontal(x1, if (start > end) x1 - width else x1 + width)
  // Recursing at level + 1 lets widgets anchored to this one be placed now that it has final
  // positions.
  solveHorizontalPass(level + 1, widget, measurer, isRtl)
}

/**
 * Sizes and places a match-constraint child between resolved anchors, where layout is the widget
 * whose anchor was just resolved. Runs only when end ≥ start; otherwise the child is untouched. A
 * GONE child keeps its width. Spread fills the span, then the width is raised to the minimum and,
 * when the maximum is positive, capped. Example: span 10 to 90, spread, min 0, max 50 → width 50;
 * bias 0.5 gives x1 = 10 + 15 = 25, right 75.
 */
fun solveHorizontalMatchConstraint(
  level: Int,
  layout: ConstraintWidget,
  measurer: BasicMeasure.Measurer,
  widget: ConstraintWidget,
  isRtl: Boolean,
) {
  val bias = widget.horizontalBiasPercent
  val left = widget.mLeft
  val start = left.margin + left.mTarget.finalValue
  val right = widget.mRight
  val end = right.mTarget.finalValue - right.margin
  if (end >= start) {
    var width = widget.width
    if (widget.visibility != ConstraintWidget.GONE) {
      val defaultWidth = widget.mMatchConstraintDefaultWidth
      if (defaultWidth == ConstraintWidget.MATCH_CONSTRAINT_PERCENT) {
        val parentWidth = (if (layout !is ConstraintWidgetContainer) layout.parent else layout).width
        width = (widget.horizontalBiasPercent * 0.5f * parentWidth).toInt()
      } else if (defaultWidth == ConstraintWidget.MATCH_CONSTRAINT_SPREAD) {
        width = end - start
      }
      width = Math.max(widget.mMatchConstraintMinWidth, width)
      val maxWidth = widget.mMatchConstraintMaxWidth
      if (maxWidth > 0) {
        width = Math.min(maxWidth, width)
      }
    }
    // The bias splits the slack end − start − width; when the minimum width exceeds the span the
    // slack is negative and the widget extends past both anchors.
    val x1 = start + (bias * (end - start - width) + 0.5f).toInt()
    widget.setFinalHorizontal(x1, width + x1)
    solveHorizontalPass(level + 1, widget, measurer, isRtl)
  }
}

/**
 * Vertical counterpart of solveHorizontalCentered, using the vertical bias, top and bottom margins
 * and height; when start is greater than end the offset is subtracted from start and y2 lies
 * height above y1. Example: targets 0 and 200, no margins, height 50, bias 0.3: distance 150,
 * offset 45, so y1 = 45 and y2 = 95.
 */
fun solveVerticalCentered(level: Int, widget: ConstraintWidget, measurer: BasicMeasure.Measurer) {
  var bias = widget.verticalBiasPercent
  val top = widget.mTop
  var start = top.mTarget.finalValue
  val bottom = widget.mBottom
  var end = bottom.mTarget.finalValue
  val marginStart = top.margin + start
  val marginEnd = end - bottom.margin
  if (start == end) {
    bias = 0.5f
  } else {
    start = marginStart
    end = marginEnd
  }
  val height = widget.height
  var distance = end - start - height
  if (start > end) {
    distance = start - end - height
  }
  val offset = (if (distance > 0) bias * distance + 0.5f else bias * distance).toInt()
  var y1 = start + offset
  var y2 = y1 + height
  if (start > end) {
    y1 = start - offset
    y2 = y1 - height
  }
  widget.setFinalVertical(y1, y2)
  solveVerticalPass(level + 1, widget, measurer)
}

/**
 * Vertical counterpart of solveHorizontalMatchConstraint with heights, minimum and maximum height
 * and the vertical bias; it also leaves the child untouched when end < start and keeps a GONE
 * child's height.
 */
fun solveVerticalMatchConstraint(
  level: Int,
  layout: ConstraintWidget,
  measurer: BasicMeasure.Measurer,
  widget: ConstraintWidget,
) {
  val bias = widget.verticalBiasPercent
  val top = widget.mTop
  val start = top.margin + top.mTarget.finalValue
  val bottom = widget.mBottom
  val end = bottom.mTarget.finalValue - bottom.margin
  if (end >= start) {
    var height = widget.height
    if (widget.visibility != ConstraintWidget.GONE) {
      val defaultHeight = widget.mMatchConstraintDefaultHeight
      if (defaultHeight == ConstraintWidget.MATCH_CONSTRAINT_PERCENT) {
        height = (bias * 0.5f * (if (layout !is ConstraintWidgetContainer) layout.parent else layout).height).toInt()
      } else if (defaultHeight == ConstraintWidget.MATCH_CONSTRAINT_SPREAD) {
        height = end - start
      }
      height = Math.max(widget.mMatchConstraintMinHeight, height)
      val maxHeight = widget.mMatchConstraintMaxHeight
      if (maxHeight > 0) {
        height = Math.min(maxHeight, height)
      }
    }
    val y1 = start + (bias * (end - start - height) + 0.5f).toInt()
    widget.setFinalVertical(y1, height + y1)
    solveVerticalPass(level + 1, widget, measurer)
  }
}

/**
 * Pushes resolved horizontal positions outward from one widget: each widget whose left or right
 * anchor targets this widget's resolved left or right anchor is placed, and the pass recurses into
 * it at level + 1. The done flag, set at the end, makes later calls for the same widget return at
 * once. Containers are never measured here; other widgets are measured first when they request it
 * and canMeasureWidget allows.
 */
fun solveHorizontalPass(level: Int, layout: ConstraintWidget, measurer: BasicMeasure.Measurer, isRtl: Boolean) {
  if (layout.isHorizontalSolvingPassDone) {
    return
  }
  if (layout !is ConstraintWidgetContainer && layout.isMeasureRequested && canMeasureWidget(layout)) {
    ConstraintWidgetContainer.measure(level, layout, measurer, BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS)
  }
  val left = layout.getAnchor(ConstraintAnchor.Type.LEFT)
  val right = layout.getAnchor(ConstraintAnchor.Type.RIGHT)
  val leftValue = left.finalValue
  val rightValue = right.finalValue
  val leftDependents = left.dependents
  // Dependents are handled only once this anchor has a final value, which serves as their base
  // position.
  if (leftDependents != null && left.hasFinalValue()) {
    for (dependent in leftDependents) {
      val child = dependent.mOwner
      val childLevel = level + 1
      val canMeasure = canMeasureWidget(child)
      if (child.isMeasureRequested && canMeasure) {
        ConstraintWidgetContainer.measure(childLevel, child, measurer, BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS)
      }
      val childLeft = child.mLeft
      val childRight = child.mRight
      val rightTarget = childRight.mTarget
      val leftTarget = childLeft.mTarget
      val bothConnected = (dependent === childLeft && rightTarget != null && rightTarget.hasFinalValue())
          || (dependent === childRight && leftTarget != null && leftTarget.hasFinalValue())
      val behaviour = child.mListDimensionBehaviors[0]
      // A match-constraint child that cannot be measured is solved only when it is spread or GONE
      // with no ratio, non-negative min and max, outside chains and virtual layouts, and its other
      // anchor is resolved; otherwise it waits for a later pass.
      if (behaviour == DimensionBehaviour.MATCH_CONSTRAINT && !canMeasure) {
        if (behaviour == DimensionBehaviour.MATCH_CONSTRAINT && child.mMatchConstraintMaxWidth >= 0
            && child.mMatchConstraintMinWidth >= 0
            && (child.visibility == ConstraintWidget.GONE
            || child.mMatchConstraintDefaultWidth == ConstraintWidget.MATCH_CONSTRAINT_SPREAD && child.dimensionRatio == 0f)
            && !child.isInHorizontalChain && !child.isInVirtualLayout && bothConnected && !child.isInHorizontalChain) {
          solveHorizontalMatchConstraint(childLevel, layout, measurer, child, isRtl)
        }
      } else if (!child.isMeasureRequested) {
        // Only the child's left anchor is attached, here: left edge at leftValue + margin.
        // Example: leftValue 100, margin 8, width 50 gives 108 to 158.
        if (dependent === childLeft && childRight.mTarget == null) {
          val x1 = childLeft.margin + leftValue
          child.setFinalHorizontal(x1, child.width + x1)
        } else {
          // A child attached on both sides is centred when its other side is resolved and it is
          // not in a horizontal chain; either way the loop moves on, because
          // solveHorizontalCentered recurses by itself.
          if (dependent !== childRight || childLeft.mTarget != null) {
            if (bothConnected && !child.isInHorizontalChain) {
              solveHorizontalCentered(childLevel, child, measurer, isRtl)
            }
            continue
          }
          // Only the child's right anchor targets this left anchor: right edge at leftValue −
          // margin, left edge one width before it.
          val x2 = leftValue - childRight.margin
          child.setFinalHorizontal(x2 - child.width, x2)
        }
        // Recurse so the child's own dependents get placed.
        solveHorizontalPass(childLevel, child, measurer, isRtl)
      }
    }
  }
  // A Guideline only propagates from its left anchor; its right-anchor dependents are not
  // processed and its done flag is not set.
  if (layout is Guideline) {
    return
  }
  val rightDependents = right.dependents
  // Same handling for children attached to the right anchor, with rightValue as the base. Example:
  // rightValue 300 and a child whose right anchor targets it with margin 16 and width 50 gets 234
  // to 284.
  if (rightDependents != null && right.hasFinalValue()) {
    for (dependent in rightDependents) {
      val child = dependent.mOwner
      val childLevel = level + 1
      val canMeasure = canMeasureWidget(child)
      if (child.isMeasureRequested && canMeasure) {
        ConstraintWidgetContainer.measure(childLevel, child, measurer, BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS)
      }
      val childLeft = child.mLeft
      val childRight = child.mRight
      val rightTarget = childRight.mTarget
      val leftTarget = childLeft.mTarget
      val bothConnected = (dependent === childLeft && rightTarget != null && rightTarget.hasFinalValue())
          || (dependent === childRight && leftTarget != null && leftTarget.hasFinalValue())
      val behaviour = child.mListDimensionBehaviors[0]
      if (behaviour == DimensionBehaviour.MATCH_CONSTRAINT && !canMeasure) {
        if (behaviour == DimensionBehaviour.MATCH_CONSTRAINT && child.mMatchConstraintMaxWidth >= 0
            && child.mMatchConstraintMinWidth >= 0
            && (child.visibility == ConstraintWidget.GONE
            || child.mMatchConstraintDefaultWidth == ConstraintWidget.MATCH_CONSTRAINT_SPREAD && child.dimensionRatio == 0f)
            && (!child.isInHorizontalChain && !child.isInVirtualLayout && bothConnected && !child.isInHorizontalChain)) {
          solveHorizontalMatchConstraint(childLevel, layout, measurer, child, isRtl)
        }
        continue
      }
      if (child.isMeasureRequested) {
        continue
      }
      if (dependent === childLeft && childRight.mTarget == null) {
        val x1 = childLeft.margin + rightValue
        child.setFinalHorizontal(x1, child.width + x1)
      } else {
        if (dependent !== childRight || childLeft.mTarget != null) {
          if (bothConnected && !child.isInHorizontalChain) {
            solveHorizontalCentered(childLevel, child, measurer, isRtl)
          }
          continue
        }
        val x2 = rightValue - childRight.margin
        child.setFinalHorizontal(x2 - child.width, x2)
      }
      solveHorizontalPass(childLevel, child, measurer, isRtl)
    }
  }
  // Set only after every dependent has been visited.
  layout.markHorizontalSolvingPassDone()
}

/**
 * Vertical counterpart of solveHorizontalPass over top and bottom dependents, with an extra step
 * for children aligned by baseline.
 */
fun solveVerticalPass(level: Int, layout: ConstraintWidget, measurer: BasicMeasure.Measurer) {
  if (layout.isVerticalSolvingPassDone) {
    return
  }
  if (layout !is ConstraintWidgetContainer && layout.isMeasureRequested && canMeasureWidget(layout)) {
    ConstraintWidgetContainer.measure(level, layout, measurer, BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS)
  }
  val top = layout.getAnchor(ConstraintAnchor.Type.TOP)
  val bottom = layout.getAnchor(ConstraintAnchor.Type.BOTTOM)
  val topValue = top.finalValue
  val bottomValue = bottom.finalValue
  val topDependents = top.dependents
  // Example: topValue 40 and a child attached only by its top with margin 12 and height 30 gets 52
  // to 82.
  if (topDependents != null && top.hasFinalValue()) {
    for (dependent in topDependents) {
      val child = dependent.mOwner
      val childLevel = level + 1
      val canMeasure = canMeasureWidget(child)
      if (child.isMeasureRequested && canMeasure) {
        ConstraintWidgetContainer.measure(childLevel, child, measurer, BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS)
      }
      val childTop = child.mTop
      val childBottom = child.mBottom
      val bottomTarget = childBottom.mTarget
      val topTarget = childTop.mTarget
      val bothConnected = (dependent === childTop && bottomTarget != null && bottomTarget.hasFinalValue())
          || (dependent === childBottom && topTarget != null && topTarget.hasFinalValue())
      val behaviour = child.mListDimensionBehaviors[1]
      if (behaviour == DimensionBehaviour.MATCH_CONSTRAINT && !canMeasure) {
        if (behaviour == DimensionBehaviour.MATCH_CONSTRAINT && child.mMatchConstraintMaxHeight >= 0
            && child.mMatchConstraintMinHeight >= 0
            && (child.visibility == ConstraintWidget.GONE
            || child.mMatchConstraintDefaultHeight == ConstraintWidget.MATCH_CONSTRAINT_SPREAD && child.dimensionRatio == 0f)
            && !child.isInVerticalChain && !child.isInVirtualLayout && bothConnected && !child.isInVerticalChain) {
          solveVerticalMatchConstraint(childLevel, layout, measurer, child)
        }
        continue
      }
      if (child.isMeasureRequested) {
        continue
      }
      if (dependent === childTop && childBottom.mTarget == null) {
        val y1 = childTop.margin + topValue
        child.setFinalVertical(y1, child.height + y1)
      } else {
        if (dependent !== childBottom || childTop.mTarget != null) {
          if (bothConnected && !child.isInVerticalChain) {
            solveVerticalCentered(childLevel, child, measurer)
          }
          continue
        }
        val y2 = topValue - childBottom.margin
        child.setFinalVertical(y2 - child.height, y2)
      }
      solveVerticalPass(childLevel, child, measurer)
    }
  }
  // A Guideline only propagates from its top anchor; bottom and baseline dependents are skipped
  // and its done flag stays unset.
  if (layout is Guideline) {
    return
  }
  val bottomDependents = bottom.dependents
  // Same handling for children attached to the bottom anchor, with bottomValue as the base.
  if (bottomDependents != null && bottom.hasFinalValue()) {
    for (dependent in bottomDependents) {
      val child = dependent.mOwner
      val childLevel = level + 1
      val canMeasure = canMeasureWidget(child)
      if (child.isMeasureRequested && canMeasure) {
        ConstraintWidgetContainer.measure(childLevel, child, measurer, BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS)
      }
      val childTop = child.mTop
      val childBottom = child.mBottom
      val bottomTarget = childBottom.mTarget
      val topTarget = childTop.mTarget
      val bothConnected = (dependent === childTop && bottomTarget != null && bottomTarget.hasFinalValue())
          || (dependent === childBottom && topTarget != null && topTarget.hasFinalValue())
      val behaviour = child.mListDimensionBehaviors[1]
      if (behaviour == DimensionBehaviour.MATCH_CONSTRAINT && !canMeasure) {
        if (behaviour == DimensionBehaviour.MATCH_CONSTRAINT && child.mMatchConstraintMaxHeight >= 0
            && child.mMatchConstraintMinHeight >= 0
            && (child.visibility == ConstraintWidget.GONE
            || child.mMatchConstraintDefaultHeight == ConstraintWidget.MATCH_CONSTRAINT_SPREAD && child.dimensionRatio == 0f)
            && (!child.isInVerticalChain && !child.isInVirtualLayout && bothConnected && !child.isInVerticalChain)) {
          solveVerticalMatchConstraint(childLevel, layout, measurer, child)
        }
        continue
      }
      if (child.isMeasureRequested) {
        continue
      }
      if (dependent === childTop && childBottom.mTarget == null) {
        val y1 = childTop.margin + bottomValue
        child.setFinalVertical(y1, child.height + y1)
      } else {
        if (dependent !== childBottom || childTop.mTarget != null) {
          if (bothConnected && !child.isInVerticalChain) {
            solveVerticalCentered(childLevel, child, measurer)
          }
          continue
        }
        val y2 = bottomValue - childBottom.margin
        child.setFinalVertical(y2 - child.height, y2)
      }
      solveVerticalPass(childLevel, child, measurer)
    }
  }
  val baseline = layout.getAnchor(ConstraintAnchor.Type.BASELINE)
  val baselineDependents = baseline.dependents
  // A child whose own baseline anchor targets this baseline gets its baseline at baselineValue +
  // margin, then its own vertical pass runs.
  if (baselineDependents != null && baseline.hasFinalValue()) {
    val baselineValue = baseline.finalValue
    for (dependent in baselineDependents) {
      val child = dependent.mOwner
      val childLevel = level + 1
      val canMeasure = canMeasureWidget(child)
      if (child.isMeasureRequested && canMeasure) {
        ConstraintWidgetContainer.measure(childLevel, child, measurer, BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS)
      }
      // Unmeasurable match-constraint heights and pending measurements are skipped, as for top and
      // bottom.
      if (child.mListDimensionBehaviors[1] == DimensionBehaviour.MATCH_CONSTRAINT && !canMeasure || child.isMeasureRequested) {
        continue
      }
      // Other anchors attached to this baseline are left alone here.
      if (dependent === child.mBaseline) {
        child.setFinalBaseline(dependent.margin + baselineValue)
        solveVerticalPass(childLevel, child, measurer)
      }
    }
  }
  // Marked done only after top, bottom and baseline dependents have been visited.
  layout.markVerticalSolvingPassDone()
}
