// Stand-in for play-services' IObjectWrapper.Stub and ObjectWrapper (play-services-maps is not
// served): a binder holding one object; asInterface gives it back from its binder.
package app.dynamic;

import android.os.IBinder;
import android.os.Parcel;

import app.ipcstub.BaseStub;

public final class ObjectWrapperStub extends BaseStub implements ObjectWrapper {
    private static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
    public final Object value;

    public ObjectWrapperStub(Object value) {
        super(DESCRIPTOR, 2);
        this.value = value;
    }

    public static ObjectWrapper asInterface(IBinder binder) {
        return binder == null ? null : (ObjectWrapper) binder.queryLocalInterface(DESCRIPTOR);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
