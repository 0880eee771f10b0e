package billing

import app.splash.splashBilling
import com.selronor.digitalcompass.presentation.splash.SplashActivity

/**
 * The splash screen's billing step: hands the SPLASH trigger to the app's billing view model.
 */
class BillingHelper {
    suspend fun build(activity: SplashActivity, shouldLaunchUponQuery: Boolean) = splashBilling(activity)
}
