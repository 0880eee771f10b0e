// Stand-in for play-services' IObjectWrapper.Stub under the name the map page uses.
package wrappers;

import android.os.IBinder;

import app.dynamic.ObjectWrapper;
import app.dynamic.ObjectWrapperStub;

public final class WrapperStub {
    private WrapperStub() {
    }

    public static ObjectWrapper fromBinder(IBinder binder) {
        return ObjectWrapperStub.asInterface(binder);
    }
}
