// Stand-in for the Maps SDK's BitmapDescriptor (play-services-maps is not served): the image a
// marker is drawn with.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor extends app.mapoptions.MarkerIcon {
    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
