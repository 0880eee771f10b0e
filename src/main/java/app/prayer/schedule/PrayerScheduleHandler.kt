/*
 * Turns values collected from three flows into view-model updates, with kind choosing the branch:
 * 0 wraps a stored preference value in a PrayerRequest and emits it to the owning collector, 1
 * handles a schedule list that is loading, loaded or failed, and any other kind merges stored
 * reminder flags into the current timing schedule. On success, the entry for the shown day starts
 * save, reminder-observing and refresh jobs on the view model's scope. The reminder branch then
 * starts clear and current-prayer jobs. Each branch casts owner, argument and value without
 * checks, so a value that does not match kind throws ClassCastException.
 */
package app.prayer.schedule

import android.text.format.DateFormat
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.data.Failure
import app.data.Loading
import app.data.Result
import app.data.Success
import app.data.local.ReminderEntity
import app.model.PrayerAlarmEntry
import app.prayer.alarm.ClearScheduleAction
import app.prayer.alarm.EmitCurrentPrayer
import app.prayer.alarm.ObserveReminders
import app.prayer.alarm.RefreshScheduleJob
import app.prayer.alarm.SaveScheduleJob
import androidx.datastore.preferences.core.Preferences as ConfigSource
import app.util.prayers
import kotlinx.coroutines.CoroutineScope
import app.util.ParcelableDate
import com.google.android.gms.internal.measurement.o0_2
import com.selronor.digitalcompass.data.model.Prayer
import com.selronor.digitalcompass.data.model.Schedule
import com.selronor.digitalcompass.data.model.TimingSchedule
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.TimeUnit

/** The day whose schedule is shown at [clock]: from 21:00 the next day, in the next month after a month's last day. */
internal fun scheduleDate(clock: ParcelableDate): Date {
    // The hour is 0 to 23, so 21:00 to 23:59 adds one day; for example, 21:15 on the 30th gives
    // the 31st.
    val hour = DateFormat.format("H", clock.toDate()).toString().toInt()
    return Date(clock.toDate().time + if (hour > 20) TimeUnit.DAYS.toMillis(1) else 0)
}

class PrayerScheduleHandler(model: Any, index: Int, data: Any) : FlowCollector<Any?> {
    // FetchMonthlyPrayerTimes names the arguments model, index and data.
    val owner = model
    val kind = index
    val argument = data

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Reading a key that is not set returns null, so PrayerRequest then receives null.
                value as ConfigSource
                argument as ScheduleRequest
                (owner as FlowCollector<PrayerRequest>).emit(PrayerRequest(value[o0_2.f]))
            }
            1 -> {
                value as Result<List<Schedule>>
                owner as PrayersViewModel
                when (val value = value as Result<List<Schedule>>) {
                    is Loading -> {
                        Log.d("TAG", "getPrayerSchedule: loading")
                        // The flag stays true until a Success or Failure resets it.
                        owner.loadingState.value = true
                    }
                    is Success -> {
                        owner.loadingState.value = false
                        val clock = argument as ParcelableDate
                        // Only the day of the month is compared, so the first schedule with that
                        // day number wins; for example, a clock at 22:00 on the 14th matches day
                        // 15.
                        val prayerSchedule = value.data.find {
                            val day = DateFormat.format("d", scheduleDate(clock)).toString().toInt()
                            it.gregorianDate.day == day
                        }
                        // If no entry matches, no job starts, and loadingState has already been
                        // set back to false.
                        prayerSchedule?.let {
                            owner.viewModelScope.launch(block = SaveScheduleJob(owner, it))
                            owner.viewModelScope.launch(block = ObserveReminders(owner, it.timingSchedule))
                            owner.viewModelScope.launch(block = RefreshScheduleJob(owner))
                        }
                    }
                    is Failure -> {
                        owner.loadingState.value = false
                        Log.d("TAG", "getPrayerSchedule: failed = ${value.cause}")
                    }
                }
            }
            else -> {
                value as List<PrayerAlarmEntry>
                owner as PrayersViewModel
                // When no reminders are stored, the defaults are saved and the timing schedule is
                // left as it is.
                if (value.isEmpty()) {
                    owner.prayerRepository.saveReminders(PrayerAlarmEntry.defaults.map {
                        ReminderEntity(it.reminded, it.name, it.index)
                    })
                } else {
                    argument as TimingSchedule
                    val prayers: List<Prayer> = argument.prayers()
                    if (prayers.isEmpty()) return
                    // Each entry's index picks the prayer to flag, so every index must fall inside
                    // prayers.
                    value.forEach {
                        prayers[it.index].isReminded = it.reminded
                    }
                    // The schedule is rebuilt from the first seven prayers, so a shorter list
                    // throws IndexOutOfBoundsException.
                    owner.timingSchedule = TimingSchedule(
                        prayers[0],
                        prayers[1],
                        prayers[2],
                        prayers[3],
                        prayers[4],
                        prayers[5],
                        prayers[6]
                    )
                    // Both jobs are launched only after the merged schedule has been stored on the
                    // owner.
                    owner.viewModelScope.launch(block = ClearScheduleAction(owner, null) as suspend CoroutineScope.() -> Unit)
                    owner.viewModelScope.launch(block = EmitCurrentPrayer(owner, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }
}
