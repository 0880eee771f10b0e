// Stand-in for an emoji TextView helper (emoji2, not in the build): the view it serves.
package textviews;
import android.widget.TextView;

public class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
