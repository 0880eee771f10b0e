// Stand-in for the Maps SDK's CameraUpdate (play-services-maps is not served): the wrapped update
// that the camera update factory made.
package app.camera;

import com.google.android.gms.dynamic.IObjectWrapper;

public class CameraUpdateWrapper {
    public final IObjectWrapper wrapper;

    public CameraUpdateWrapper(IObjectWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
