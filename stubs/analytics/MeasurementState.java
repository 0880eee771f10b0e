// Stand-in for the persisted state of play-services-measurement (not served): the current screen URL and
// the time it was recorded (0 while none was).
package analytics;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class MeasurementState {
    public final AtomicReference<String> currentScreenUrl = new AtomicReference<>();
    public final AtomicLong screenTimestamp = new AtomicLong();
}
