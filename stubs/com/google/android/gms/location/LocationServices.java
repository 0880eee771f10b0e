// Stand-in for play-services-location's LocationServices (Google Play services can't be had here):
// hands out the fused-location client, which answers from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
