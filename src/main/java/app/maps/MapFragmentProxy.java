/*
 * Binder proxy that forwards calls to the remote map fragment delegate behind the given IBinder.
 */
package app.maps;

import android.os.IBinder;

import app.ipc.BaseProxy;

public final class MapFragmentProxy extends BaseProxy {
    public MapFragmentProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate", 2);
    }
}
