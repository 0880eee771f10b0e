// Stand-in for play-services' Preconditions under the name the map page uses.
package support;

import android.os.Looper;

public final class Globals {
    private Globals() {
    }

    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
