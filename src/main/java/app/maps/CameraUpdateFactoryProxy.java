/*
 * Binder proxy that sends calls to the remote camera update factory through the given IBinder,
 * identified by its interface descriptor.
 */
package app.maps;

import android.os.IBinder;

import app.ipc.BaseProxy;

public final class CameraUpdateFactoryProxy extends BaseProxy {
    public CameraUpdateFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 2);
    }
}
