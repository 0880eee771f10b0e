// Stand-in for the Maps SDK's CameraUpdate under the name the map page uses.
package mapcamera;

import app.camera.CameraUpdateWrapper;
import app.dynamic.ObjectWrapper;

public final class CameraChange extends CameraUpdateWrapper {
    public CameraChange(ObjectWrapper wrapper) {
        super(wrapper);
    }
}
