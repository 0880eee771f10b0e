// Stand-in for the binder proxy base of Play services base (not served): the remote binder and its
// interface descriptor.
package binder;
import android.os.IBinder;

public class BinderStub {
    public final IBinder remote;
    public final String descriptor;

    public BinderStub(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
