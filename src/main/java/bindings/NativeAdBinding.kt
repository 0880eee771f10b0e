/*
 * Inflates the native ad layout without a parent and resolves every child view. A missing id fails
 * at once, naming its resource, instead of leaving a null view. The root must be a NativeAdView
 * because it is cast directly.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.selronor.digitalcompass.R

/** View binding of layout native_ad. */
class NativeAdBinding(
    val root: NativeAdView,
    val mediaView: MediaView,
    val headlineView: View,
    val headlineText: TextView,
    val cta: Button,
    val icon: ImageView,
    val storeText: TextView,
    val body: TextView,
    val ratingBar: RatingBar,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NativeAdBinding {
            // With no parent, the XML root's layout params are dropped. The caller adds root to a
            // frame itself, as the exit dialog does.
            val root = inflater.inflate(R.layout.native_ad, null, false) as NativeAdView
            return NativeAdBinding(
                root, root.need(R.id.mediaView), root.need(R.id.headlineView), root.need(R.id.headlineText),
                root.need(R.id.cta), root.need(R.id.icon), root.need(R.id.storeText), root.need(R.id.body),
                root.need(R.id.ratingBar),
            )
        }

        /**
         * resources.getResourceName only runs on the failure path, so the cost of the lookup is
         * paid only when a view is missing.
         */
        private fun <T : View> View.need(id: Int): T = findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
