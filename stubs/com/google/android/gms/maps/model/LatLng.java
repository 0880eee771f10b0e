// Stand-in for the Maps SDK's LatLng (not served): a latitude and longitude in degrees, under the
// field names the code reads (D = latitude, E = longitude).
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double D;
    public final double E;

    public LatLng(double latitude, double longitude) {
        this.D = latitude;
        this.E = longitude;
    }
}
