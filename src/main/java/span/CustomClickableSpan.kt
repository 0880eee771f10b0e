package span

import android.text.style.ClickableSpan
import android.view.View

/**
 * A link span that runs onClick when tapped; the variant is not read.
 */
class CustomClickableSpan(private val onClick: () -> Unit, @Suppress("UNUSED_PARAMETER") variant: Int) : ClickableSpan() {
    override fun onClick(widget: View) = onClick()
}
