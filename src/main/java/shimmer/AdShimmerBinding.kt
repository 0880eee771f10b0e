package shimmer

import android.view.LayoutInflater
import com.facebook.shimmer.ShimmerFrameLayout
import com.selronor.digitalcompass.R

/** View binding of layout ad_shimmer, the placeholder shown while a native ad loads. */
class AdShimmerBinding(val root: ShimmerFrameLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            AdShimmerBinding(inflater.inflate(R.layout.ad_shimmer, null, false) as ShimmerFrameLayout)
    }
}
