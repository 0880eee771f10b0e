// Stand-in for the Maps SDK's CameraUpdateFactory delegate under the name the map page uses; set
// with app.mapinit.CameraUpdateFactoryHolder.
package camera;

import app.ipc.BaseProxy;

public final class CameraFactoryHolder {
    public static BaseProxy factoryDelegate;

    private CameraFactoryHolder() {
    }
}
