/*
 * Turns a reminder toggle into an alarm change and a saved record. An active reminder is scheduled
 * and a toast is shown, while an inactive one is cancelled. The entry is then stored through
 * saveReminder in the view model's scope, so this call returns before the save finishes.
 */
package app.prayer.alarm

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.selronor.digitalcompass.data.model.TimingSchedule
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersViewModel
import app.prayer.model.PrayerAlarmEntry
import kotlinx.coroutines.launch

suspend fun applyReminderAlarm(
    prayerIndex: Int,
    time: String,
    isActive: Boolean,
    model: PrayersViewModel,
    context: Context,
    schedule: TimingSchedule
) {
    val alarm = PrayerAlarmEntry(isActive, time, prayerIndex)
    // Both scheduling and cancelling use the entry's own index, not prayerIndex as passed in.
    val index = alarm.index

    if (isActive) {
        model.prayerAlarm.scheduleAlarm(
            context = context,
            timeStr = time,
            prayerIndex = index,
            alarm = alarm,
            showToast = true
        )
    } else {
        model.prayerAlarm.cancelAlarm(context, index)
    }

    model.viewModelScope.launch {
        saveReminder(model, prayerIndex, time, isActive, schedule)
    }
}
