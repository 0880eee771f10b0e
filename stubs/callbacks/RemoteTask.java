// Stand-in for the remote call of Play services base (not served).
package callbacks;
import com.google.android.gms.common.internal.j_2;

public interface RemoteTask {
    void sendParcelTransaction(j_2 client, Object taskSource);
}
