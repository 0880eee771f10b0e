package app.prayer.alarm

import app.prayer.schedule.AddressTextBinder
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the view model's location state into [PrayersFragment]. */
internal suspend fun prayersCollectJob(fragment: PrayersFragment) {
    // This suspends while collection runs, and every location value goes to AddressTextBinder case
    // 2. Cancel the calling coroutine to stop it.
    fragment.viewModel.locationState.collect(AddressTextBinder(fragment, 2))
}

/** The job as PrayersFragment launches it; the completion is the coroutine's own. */
internal class PrayersCollectJob(
    private val fragment: PrayersFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = prayersCollectJob(fragment)
}
