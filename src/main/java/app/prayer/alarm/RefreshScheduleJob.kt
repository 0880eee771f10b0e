package app.prayer.alarm

import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersViewModel
import kotlinx.coroutines.CoroutineScope

/** Publishes the view model's current timing schedule to both timing holders. */
internal suspend fun refreshScheduleJob(viewModel: PrayersViewModel) {
    // timingSchedule is read separately for each holder. The LiveData is set before the flow, the
    // reverse of saveScheduleJob.
    viewModel.timingLiveData.value = viewModel.timingSchedule
    viewModel.timingState.emit(viewModel.timingSchedule)
}

/** The job as PrayerScheduleHandler launches it. */
internal class RefreshScheduleJob(private val viewModel: PrayersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshScheduleJob(viewModel)
}
