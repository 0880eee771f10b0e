// Stand-in for a logger of play-services-measurement (not served): writes the message and its arguments
// ("message: a, b") to the Android log at its priority, under its tag.
package analytics;
import android.util.Log;

public class CrashLogger {
    public final int priority;
    public final String tag;

    public CrashLogger(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void log(String message) {
        write(message);
    }

    public void logOne(Object arg, String message) {
        write(message, arg);
    }

    public void logTwo(Object first, String message, Object second) {
        write(message, first, second);
    }

    public void logThree(String message, Object first, Object second, Object third) {
        write(message, first, second, third);
    }

    private void write(String message, Object... args) {
        StringBuilder text = new StringBuilder(message);
        for (int i = 0; i < args.length; i++) {
            text.append(i == 0 ? ": " : ", ").append(args[i]);
        }
        Log.println(priority, tag, text.toString());
    }
}
