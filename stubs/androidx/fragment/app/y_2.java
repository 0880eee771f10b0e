// Stand-in for the Maps SDK's RuntimeRemoteException under the name the map code uses.
package androidx.fragment.app;

import android.os.RemoteException;

public final class y_2 extends RuntimeException {
    public y_2(RemoteException cause) {
        super(cause);
    }
}
