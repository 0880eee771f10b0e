// Stand-in for the Maps SDK's CameraUpdateFactory delegate (play-services-maps is not served); set
// when a map fragment is created (StandInMap.initialize).
package app.mapinit;

import app.ipc.BaseProxy;

public final class CameraUpdateFactoryHolder {
    public static BaseProxy delegate;

    private CameraUpdateFactoryHolder() {
    }
}
