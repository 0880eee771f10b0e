package adloading

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersFragment

/** The prayers screen's native-ad result: a loaded ad is shown in the ad frame, a failed load hides the frame. */
class NativeAdLoadedCallback(
    private val fragment: PrayersFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val activity: FragmentActivity,
) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        if (loaded) {
            fragment.showNativeAd(activity, fragment.binding.adFrame)
        } else {
            fragment.binding.adFrame.visibility = View.GONE
        }
    }
}
