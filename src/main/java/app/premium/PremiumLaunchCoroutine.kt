package app.premium

import com.selronor.digitalcompass.presentation.premium.PremiumActivity
import lc.x_2

// Runs the billing request in a coroutine tied to the activity.
internal suspend fun launchPremium(activity: PremiumActivity) {
    x_2.I(activity) {
        // Reuses restoreBilling, so this path always sends the PREMIUM trigger.
        restoreBilling(activity)
    }
}
