// Stand-in for a ContentInfoCompat builder (androidx.core internal, not in core 1.3.2): the clip and its source.
package viewcompat;
import android.content.ClipData;

public class ContentBuilderLegacy {
    public final ClipData clip;
    public final int source;

    public ContentBuilderLegacy(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
