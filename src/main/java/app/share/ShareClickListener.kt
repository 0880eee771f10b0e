package app.share

import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.presentation.fragment.home.HomeFragment

/**
 * Shares the verse shown on the home screen (kind 1, the only one built): its title, the Arabic
 * text and the two translations, as plain text through the app picker.
 */
class ShareClickListener(
    private val fragment: HomeFragment,
    private val arabic: String,
    private val english: String,
    private val urdu: String,
    private val title: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.click_anim))
        val text = "📖 *$title*\n\n$arabic\n\n🌍 *English Translation:*\n$english\n\n🇵🇰 *Urdu Translation:*\n$urdu"
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        fragment.requireContext().startActivity(Intent.createChooser(intent, "Share Verse via"))
    }
}
