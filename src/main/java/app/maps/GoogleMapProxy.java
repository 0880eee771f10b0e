/*
 * Binder proxy that forwards calls to the remote map delegate behind the given IBinder.
 */
package app.maps;

import android.os.IBinder;

import app.ipc.BaseProxy;

public final class GoogleMapProxy extends BaseProxy {
    public GoogleMapProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 2);
    }
}
