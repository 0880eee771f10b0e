package app.premium

import com.selronor.digitalcompass.presentation.premium.PremiumActivity
import androidx.lifecycle.whenStarted

// Runs the billing request in a coroutine tied to the activity.
internal suspend fun launchPremium(activity: PremiumActivity) {
    activity.whenStarted {
        // Reuses restoreBilling, so this path always sends the PREMIUM trigger.
        restoreBilling(activity)
    }
}
