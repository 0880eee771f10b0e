// Stand-in for play-services' Preconditions under the name the map page uses.
package support;

import android.os.Looper;

import app.mapsimpl.Checks;

public final class Globals {
    private Globals() {
    }

    public static void checkMainThread(String message) {
        Checks.checkState(message, Looper.getMainLooper() == Looper.myLooper());
    }

    public static <T> T checkNotNull(T value, String message) {
        return Checks.checkNotNull(value, message);
    }
}
