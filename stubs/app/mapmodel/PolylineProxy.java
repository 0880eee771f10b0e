// Stand-in for the Maps SDK's IPolylineDelegate proxy (play-services-maps is not served).
package app.mapmodel;

import android.os.IBinder;

import app.ipc.BaseProxy;

public final class PolylineProxy extends BaseProxy implements PolylineDelegate {
    public PolylineProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate", 2);
    }
}
