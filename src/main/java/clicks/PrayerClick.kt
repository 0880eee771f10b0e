package clicks

import android.view.View
import androidx.lifecycle.viewModelScope
import app.prayer.alarm.applyReminderAlarm
import app.util.prayers
import com.selronor.digitalcompass.data.model.Prayer
import com.selronor.digitalcompass.data.model.TimingSchedule
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersFragment
import kotlinx.coroutines.launch

/** A prayer row's bell: turns the prayer's reminder on, or off when it is on. */
class PrayerClick(
    private val fragment: PrayersFragment,
    private val schedule: TimingSchedule,
    private val prayer: Prayer,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Before the times are loaded a row has no time to remind of.
        if (prayer.time == "-") return
        val viewModel = fragment.viewModel
        val context = fragment.requireContext()
        viewModel.viewModelScope.launch {
            applyReminderAlarm(schedule.prayers().indexOf(prayer), prayer.time, !prayer.isReminded, viewModel, context, schedule)
        }
    }
}
