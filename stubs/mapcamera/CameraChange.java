// Stand-in for the Maps SDK's CameraUpdate under the name the map page uses.
package mapcamera;

import app.camera.CameraUpdateWrapper;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class CameraChange extends CameraUpdateWrapper {
    public CameraChange(IObjectWrapper wrapper) {
        super(wrapper);
    }
}
