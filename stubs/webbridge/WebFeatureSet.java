// Stand-in for the WebView feature check of androidx.webkit (the served 1.4.0 has no array-buffer messages): a feature is supported
// when the WebView provider (a stand-in here) reports it.
package webbridge;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class WebFeatureSet {
    public static final Set<String> providerFeatures = new HashSet<>(Arrays.asList("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"));
    public static final WebFeatureSet PAYLOAD_FEATURE = new WebFeatureSet("WEB_MESSAGE_ARRAY_BUFFER");
    public final String name;

    public WebFeatureSet(String name) {
        this.name = name;
    }

    public boolean isSupported() {
        return providerFeatures.contains(name);
    }
}
