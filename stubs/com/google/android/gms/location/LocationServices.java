// Stand-in for play-services-location's LocationServices (Google Play services isn't on the
// device here): the fused client it gives answers from Android's own LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
