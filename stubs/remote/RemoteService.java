// Stand-in for the telemetry service proxy of Play services base (not served).
package remote;
import android.os.IBinder;

import binder.BinderStub;

public class RemoteService extends BinderStub {
    public RemoteService(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
