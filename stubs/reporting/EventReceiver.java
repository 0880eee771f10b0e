// Stand-in for the breadcrumb handler of firebase-crashlytics (not served): the core it writes to.
package reporting;
public class EventReceiver {
    public final CrashlyticsCore core;

    public EventReceiver(CrashlyticsCore core) {
        this.core = core;
    }
}
