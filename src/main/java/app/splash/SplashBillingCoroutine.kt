/*
 * Emits the SPLASH billing trigger on the purchase flow of the billing view model held by the
 * shared App instance.
 */
package app.splash

import com.selronor.digitalcompass.di.App
import com.selronor.digitalcompass.presentation.splash.SplashActivity
import la.BillingTrigger

internal suspend fun splashBilling(activity: SplashActivity) {
    val billingViewModel = App.instance.billingViewModel
    billingViewModel.purchaseFlow.emit(BillingTrigger.SPLASH)
}
