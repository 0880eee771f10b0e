package permissions;

import android.util.Log;

/**
 * What the map page does when it holds neither location permission: it notes it, and the map asks
 * for the permission once it is ready.
 */
public final class LocationPermissionHandler {
    public static final LocationPermissionHandler INSTANCE = new LocationPermissionHandler();

    private LocationPermissionHandler() {
    }

    public void handleMissingPermission() {
        Log.w("MapFragment", "Location permission is missing");
    }
}
