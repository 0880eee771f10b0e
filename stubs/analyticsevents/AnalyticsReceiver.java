// Stand-in for the analytics event receiver of firebase-crashlytics (not served).
package analyticsevents;
import android.os.Bundle;

public interface AnalyticsReceiver {
    void recordBreadcrumb(Bundle bundle, String name);
}
