// Stand-in for the runtime singleton of play-services-ads (not served): its error reporter keeps
// each reported error with the place it came from.
package adsruntime;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdsRuntime {
    public static final AdsRuntime INSTANCE = new AdsRuntime();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public final List<String> errors = new CopyOnWriteArrayList<>();

        public void zzw(Throwable throwable, String where) {
            errors.add(where + ": " + throwable);
        }
    }
}
