/*
 * Emits the PREMIUM billing trigger on the purchase flow of the premium activity's view model.
 */
package app.premium

import com.selronor.digitalcompass.presentation.premium.PremiumActivity
import la.BillingTrigger

internal suspend fun restoreBilling(activity: PremiumActivity) {
    val billingViewModel = activity.viewModel
    billingViewModel.purchaseFlow.emit(BillingTrigger.PREMIUM)
}
