// Stand-in for the Maps SDK's MarkerOptions (play-services-maps is not served).
package app.mapoptions;

import com.google.android.gms.maps.model.LatLng;

public final class PinOptions {
    public LatLng position;
    public MarkerIcon icon;
    public String title;
}
