// Stand-in for the Maps SDK's map-ready binder callback under the name the map page uses.
package support;

import app.mapsimpl.MapReadyCallback;

import com.selronor.digitalcompass.presentation.fragment.pages.MapFragment;

public final class MapReadyBinder extends MapReadyCallback {
    public MapReadyBinder(MapFragment fragment) {
        super(fragment);
    }
}
