// Stand-in for the Maps SDK's LatLngBounds.Builder (play-services-maps is not served): the
// smallest bounds holding the included points; a longitude outside them widens the nearer edge.
package app.mapoptions;

import com.google.android.gms.maps.model.LatLng;

public final class BoundsBuilder {
    public double south = Double.POSITIVE_INFINITY;
    public double north = Double.NEGATIVE_INFINITY;
    public double west = Double.NaN;
    public double east = Double.NaN;

    public BoundsBuilder include(LatLng point) {
        south = Math.min(south, point.latitude);
        north = Math.max(north, point.latitude);
        double lng = point.longitude;
        if (Double.isNaN(west)) {
            west = lng;
            east = lng;
        } else if (west <= east ? lng < west || lng > east : lng < west && lng > east) {
            if ((west - lng + 360) % 360 < (lng - east + 360) % 360) {
                west = lng;
            } else {
                east = lng;
            }
        }
        return this;
    }
}
