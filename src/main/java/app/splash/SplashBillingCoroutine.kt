package app.splash

import com.selronor.digitalcompass.presentation.splash.SplashActivity
import la.BillingTrigger

internal suspend fun splashBilling(activity: SplashActivity) {
    val billingViewModel = activity.billingViewModel
    // The SPLASH trigger separates this call from the premium screen's on the shared flow.
    billingViewModel.purchaseFlow.a(BillingTrigger.SPLASH)
}
