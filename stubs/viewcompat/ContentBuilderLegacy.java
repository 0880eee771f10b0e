// Stand-in for a ContentInfoCompat builder (androidx.core internal, not in core 1.3.2): the clip and its source.
package viewcompat;
import android.content.ClipData;

public class ContentBuilderLegacy extends ContentBuilderApi31 {
    public ContentBuilderLegacy(ClipData clip, int source) {
        super(clip, source);
    }
}
