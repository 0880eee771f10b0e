/*
 * Collects the stored reminders and hands each emission to a PrayerScheduleHandler built with
 * index 2 and the given schedule. The call suspends for as long as the flow keeps emitting.
 */
package app.prayer.alarm

import com.selronor.digitalcompass.data.model.TimingSchedule
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersViewModel
import app.prayer.schedule.PrayerScheduleHandler
import kotlinx.coroutines.CoroutineScope

suspend fun observeReminders(model: PrayersViewModel, schedule: TimingSchedule) {
    model.prayerRepository.getReminders()
        .collect(PrayerScheduleHandler(model, 2, schedule))
}

/** The job as PrayerScheduleHandler launches it. */
class ObserveReminders(private val model: PrayersViewModel, private val schedule: TimingSchedule) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeReminders(model, schedule)
}
