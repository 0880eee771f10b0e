// Stand-in for the Maps SDK's GoogleMap (play-services-maps is not served), which the map page
// also calls MapController: its delegate is a proxy of the renderer stand-in's map binder, and
// markers, UI settings and camera moves go to that stand-in. As R8 merged it, a kind-numbered
// constructor also makes the holder app/settings uses (kind 13 holds a list).
package app.mapapi;

import app.camera.CameraUpdateWrapper;
import app.maps.GoogleMapProxy;
import app.maps.UiSettingsProxy;
import app.mapoptions.PinOptions;
import app.mapui.UiSettingsHandle;

import com.google.android.gms.maps.StandInMap;

import java.util.ArrayList;

import mapdelegate.MapDelegateProxy;

public final class MapHandle {
    public final GoogleMapProxy delegate;
    /** The same delegate under the map page's name. */
    public final MapDelegateProxy mapDelegate;
    private final StandInMap standIn;
    public final Object value;

    public MapHandle(GoogleMapProxy delegate) {
        this.delegate = delegate;
        this.mapDelegate = new MapDelegateProxy(delegate.asBinder());
        this.standIn = StandInMap.of(delegate.asBinder());
        this.value = null;
    }

    public MapHandle(int kind) {
        this.delegate = null;
        this.mapDelegate = null;
        this.standIn = null;
        this.value = new ArrayList<>();
    }

    public UiSettingsHandle getUiSettings() {
        return new UiSettingsHandle(new UiSettingsProxy(standIn.uiSettings));
    }

    public void addMarker(PinOptions options) {
        standIn.markers.add(options);
    }

    public void moveCamera(CameraUpdateWrapper update) {
        standIn.moveCamera(update);
    }

    /** moveCamera under the name the map page uses when it turns the map. */
    public void updateCamera(CameraUpdateWrapper update) {
        moveCamera(update);
    }
}
