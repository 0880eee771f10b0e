package utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min

/** The Qibla pager's page transformer: a page fades as it slides away from the middle. */
class PrayerUtils : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = 1f - min(1f, abs(position))
    }
}
