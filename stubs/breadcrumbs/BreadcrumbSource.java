// Stand-in for the breadcrumb source of firebase-crashlytics (not served).
package breadcrumbs;
import reporting.EventReceiver;

public interface BreadcrumbSource {
    void setEventReceiver(EventReceiver receiver);
}
