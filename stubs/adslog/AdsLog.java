// Stand-in for the client logger of play-services-ads (not served).
package adslog;
import android.util.Log;

public final class AdsLog {
    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
