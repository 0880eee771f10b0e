package consent

import android.app.Activity
import app.ads.AdsHelper

/**
 * Starts the ads SDK once consent allows ads to be requested.
 */
object ConsentManager {
    fun initializeMobileAds(activity: Activity) = AdsHelper.initialize(activity)
}
