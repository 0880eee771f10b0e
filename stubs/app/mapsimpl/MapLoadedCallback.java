// Stand-in for the Maps SDK's concrete map-loaded binder callback (play-services-maps is not
// served): the map page's loaded code (app.maps.OnMapLoadedCallbackStub) with the bounds it fits.
package app.mapsimpl;

import app.callbacks.CallbackArgs;
import app.maps.OnMapLoadedCallbackStub;

public final class MapLoadedCallback extends OnMapLoadedCallbackStub {
    public final CallbackArgs args;

    public MapLoadedCallback(CallbackArgs args) {
        this.args = args;
    }
}
