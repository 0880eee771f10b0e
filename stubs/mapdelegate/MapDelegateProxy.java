// Stand-in for the Maps SDK's IGoogleMapDelegate proxy under the name the map page uses.
package mapdelegate;

import android.os.IBinder;

import app.ipc.BaseProxy;

public final class MapDelegateProxy extends BaseProxy {
    public MapDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 2);
    }
}
