// Stand-in for the Maps SDK's OnMapReadyCallback under the name the map page uses.
package support;

import app.mapapi.MapHandle;

public interface MapReadyCallback {
    void onMapReady(MapHandle map);
}
