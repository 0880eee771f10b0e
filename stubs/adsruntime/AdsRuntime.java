// Stand-in for the runtime singleton of play-services-ads (not served): its error reporter takes
// each reported error and, with no service to send it to, drops it.
package adsruntime;

public final class AdsRuntime {
    public static final AdsRuntime INSTANCE = new AdsRuntime();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void zzw(Throwable throwable, String where) {
        }
    }
}
