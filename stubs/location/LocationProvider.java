// Stand-in for play-services-location's FusedLocationProviderClient under the name the map page
// uses.
package location;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

public final class LocationProvider extends FusedLocationProviderClient {
    public LocationProvider(Context context) {
        super(context);
    }
}
