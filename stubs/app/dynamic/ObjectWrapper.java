// Stand-in for play-services' IObjectWrapper (play-services-maps is not served): an object handed
// across a binder call, here a camera update.
package app.dynamic;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
}
