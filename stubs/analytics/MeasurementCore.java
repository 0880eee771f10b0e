// Stand-in for the core of play-services-measurement (not served): its session store, the state that keeps
// the screen URL and its time, and its config.
package analytics;
public class MeasurementCore {
    public final SessionStore sessionStore = new SessionStore();
    public final MeasurementState state = new MeasurementState();
    public final Flags config = new Flags();
    public boolean disabled;

    public static void checkActive(SessionStore store) {
        if (store == null) throw new IllegalStateException("Component not created");
    }

    public static void checkInitialized(MeasurementState state) {
        if (state == null) throw new IllegalStateException("Component not created");
    }

    public boolean isDisabled() {
        return disabled;
    }
}
