// Stand-in for play-services-ads' internal client logger (not served here), under its obfuscated
// name: e = debug, h = warning, k = error.
package o4;

import android.util.Log;

public class l0_2 {
    private static final String TAG = "Ads";

    public static void e(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void k(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
