package app.prayer.alarm

import com.selronor.digitalcompass.data.model.Prayer
import com.selronor.digitalcompass.data.model.TimingSchedule
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Starts the countdown to [prayer]: runs ScheduleNextPrayerCountdown in the caller's coroutine. */
@Suppress("UNCHECKED_CAST")
suspend fun updateNextPrayerJob(viewModel: PrayersViewModel, schedule: TimingSchedule, prayer: Prayer) = coroutineScope {
    (ScheduleNextPrayerCountdown(viewModel, schedule, prayer, null) as suspend CoroutineScope.() -> Unit)(this)
}
