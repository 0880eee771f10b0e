// Stand-in for the Maps SDK's CameraUpdate (play-services-maps is not served): the wrapped update
// that the camera update factory made.
package app.camera;

import app.dynamic.ObjectWrapper;

public class CameraUpdateWrapper {
    public final ObjectWrapper wrapper;

    public CameraUpdateWrapper(ObjectWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
