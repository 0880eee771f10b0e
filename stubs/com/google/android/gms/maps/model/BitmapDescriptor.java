// Stand-in for the Maps SDK's BitmapDescriptor (play-services-maps is not served): the image a
// marker is drawn with.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor extends app.mapoptions.MarkerIcon {
    BitmapDescriptor() {
    }
}
