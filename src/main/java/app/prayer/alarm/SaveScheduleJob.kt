package app.prayer.alarm

import com.selronor.digitalcompass.data.model.Schedule
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersViewModel
import kotlinx.coroutines.CoroutineScope

/** Publishes [schedule] to both schedule holders of the view model. */
internal suspend fun saveScheduleJob(viewModel: PrayersViewModel, schedule: Schedule) {
    // The flow is updated before the LiveData. Setting LiveData.value must happen on the main
    // thread.
    viewModel.scheduleState.emit(schedule)
    viewModel.scheduleLiveData.value = schedule
}

/** The job as PrayerScheduleHandler launches it. */
internal class SaveScheduleJob(private val viewModel: PrayersViewModel, private val schedule: Schedule) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveScheduleJob(viewModel, schedule)
}
