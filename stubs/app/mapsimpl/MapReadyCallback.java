// Stand-in for the Maps SDK's concrete map-ready binder callback (play-services-maps is not
// served): the map page's ready code (app.maps.OnMapReadyCallbackStub) for the page it belongs to.
package app.mapsimpl;

import app.maps.OnMapReadyCallbackStub;

public class MapReadyCallback extends OnMapReadyCallbackStub {
    public final Object owner;

    public MapReadyCallback(Object owner) {
        this.owner = owner;
    }
}
