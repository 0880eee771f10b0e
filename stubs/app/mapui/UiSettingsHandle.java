// Stand-in for the Maps SDK's UiSettings (play-services-maps is not served): the map page sets
// the buttons through its delegate. A kind-numbered constructor makes the holder app/settings uses.
package app.mapui;

import app.maps.UiSettingsProxy;

public final class UiSettingsHandle {
    public final UiSettingsProxy delegate;

    public UiSettingsHandle(UiSettingsProxy delegate) {
        this.delegate = delegate;
    }

    public UiSettingsHandle(int kind) {
        this.delegate = null;
    }
}
