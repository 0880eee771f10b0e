/*
 * Stores a reminder entry through the repository. It then starts a new observeReminders collection
 * in the view model's scope, so the handler receives the reminder list again after the write.
 */
package app.prayer.alarm

import androidx.lifecycle.viewModelScope
import com.selronor.digitalcompass.data.model.TimingSchedule
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersViewModel
import app.prayer.model.PrayerAlarmEntry
import kotlinx.coroutines.launch

suspend fun saveReminder(
    model: PrayersViewModel,
    prayerIndex: Int,
    time: String,
    isActive: Boolean,
    schedule: TimingSchedule
) {
    model.prayerRepository.setReminders(PrayerAlarmEntry(isActive, time, prayerIndex))
    model.viewModelScope.launch {
        observeReminders(model, schedule)
    }
}
