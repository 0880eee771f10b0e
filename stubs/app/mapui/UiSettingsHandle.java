// Stand-in for the Maps SDK's UiSettings (play-services-maps is not served): the map page sets
// the buttons through its delegate.
package app.mapui;

import app.maps.UiSettingsProxy;

public final class UiSettingsHandle {
    public final UiSettingsProxy delegate;

    public UiSettingsHandle(UiSettingsProxy delegate) {
        this.delegate = delegate;
    }
}
