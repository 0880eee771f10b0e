// Stand-in for the loggers of play-services-measurement (not served), one per level and kind.
package analytics;
import android.util.Log;

public class MeasurementSettings {
    public final CrashLogger debugLog = new CrashLogger(Log.DEBUG, "FA");
    public final CrashLogger monitoredErrorLog = new CrashLogger(Log.ERROR, "FA-monitored");
    public final CrashLogger plainErrorLog = new CrashLogger(Log.ERROR, "FA");
    public final CrashLogger fallbackErrorLog = new CrashLogger(Log.ERROR, "FA-fallback");
    public final CrashLogger monitoredWarnLog = new CrashLogger(Log.WARN, "FA-monitored");
    public final CrashLogger plainWarnLog = new CrashLogger(Log.WARN, "FA");
    public final CrashLogger fallbackWarnLog = new CrashLogger(Log.WARN, "FA-fallback");
    public final CrashLogger infoLog = new CrashLogger(Log.INFO, "FA");
    public final CrashLogger verboseLog = new CrashLogger(Log.VERBOSE, "FA");
}
