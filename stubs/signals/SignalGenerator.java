// Stand-in for the signal generator of play-services-ads (not served): its success flag, retry
// counter and reporter. No WebView is loaded here: initializeWebView only counts the attempts.
package signals;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import reporting.AdsReporting;

public class SignalGenerator {
    public final AtomicBoolean initialized = new AtomicBoolean();
    public final AtomicInteger retryCount = new AtomicInteger();
    public final AdsReporting.Reporter reporter = new AdsReporting.Reporter();
    public final AtomicInteger webViewStarts = new AtomicInteger();

    public void initializeWebView() {
        webViewStarts.incrementAndGet();
    }
}
