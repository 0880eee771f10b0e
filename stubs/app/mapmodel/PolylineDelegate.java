// Stand-in for the Maps SDK's IPolylineDelegate (play-services-maps is not served).
package app.mapmodel;

import android.os.IInterface;

public interface PolylineDelegate extends IInterface {
}
