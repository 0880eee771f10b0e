package span

import android.text.style.ClickableSpan
import android.view.View

/**
 * A link span that runs onClick when tapped; the variant tells the footer's links apart.
 */
class CustomClickableSpan(private val onClick: () -> Unit, variant: Int) : ClickableSpan() {
    override fun onClick(widget: View) = onClick()
}
