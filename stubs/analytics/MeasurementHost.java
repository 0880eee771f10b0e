// Stand-in for the host object of play-services-measurement (not served) that owns its loggers.
package analytics;
public class MeasurementHost {
    private final MeasurementSettings settings = new MeasurementSettings();

    public MeasurementSettings getSettings() {
        return settings;
    }
}
