package app.prayer.alarm

import app.prayer.schedule.AddressTextBinder
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersFragment

/** Collects the view model's location state into [PrayersFragment]. */
internal suspend fun prayersCollectJob(fragment: PrayersFragment) {
    // This suspends while collection runs, and every location value goes to AddressTextBinder case
    // 2. Cancel the calling coroutine to stop it.
    fragment.viewModel.locationState.collect(AddressTextBinder(fragment, 2))
}
