/*
 * Receives the remote map-loaded callback over Binder and, for transaction code 1, moves the map
 * camera so it fits stored bounds. The stub reads the bounds, padding and map handle from the
 * CallbackArgs held by its MapLoadedCallback subclass. It asks the shared camera update factory
 * for a bounds update and applies that update through the map handle. Any other transaction code
 * returns false and leaves the call unhandled.
 */
package app.maps;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.y_2;

import app.callbacks.CallbackArgs;
import app.camera.CameraUpdateWrapper;
import app.ipc.BaseProxy;
import app.ipcstub.BaseStub;
import app.mapapi.MapHandle;
import app.mapinit.CameraUpdateFactoryHolder;
import app.mapmodel.ParcelHelper;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import app.mapsimpl.MapLoadedCallback;

import com.google.android.gms.maps.model.LatLngBounds;
import com.selronor.digitalcompass.presentation.fragment.pages.MapFragment;

public abstract class OnMapLoadedCallbackStub extends BaseStub {
    public OnMapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback", 2);
    }

    @Override // app.ipcstub.BaseStub
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            return false;
        }
        // Map finished loading: fit the camera to the stored bounds
        MapLoadedCallback callback = (MapLoadedCallback) this;
        // The cast assumes this instance is a MapLoadedCallback, which is the type
        // OnMapReadyCallbackStub registers; any other subclass would throw ClassCastException.
        CallbackArgs args = callback.args;
        LatLngBounds latLngBounds = (LatLngBounds) args.first;
        int i = args.padding;
        MapHandle googleMap = (MapHandle) args.second;
        int i2 = MapFragment.INITIAL_VALUE;
        try {
            BaseProxy factory = CameraUpdateFactoryHolder.delegate;
            // Fails fast with a NullPointerException if the static factory delegate has not been
            // set by the time the map finishes loading.
            Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
            Parcel request = factory.newRequest();
            ParcelHelper.writeParcelable(request, latLngBounds);
            request.writeInt(i);
            // The reply carries the update's binder; it is unwrapped as an IObjectWrapper and the
            // reply parcel is recycled before the wrapper is used.
            Parcel result = factory.transactWithReply(10, request);
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(result.readStrongBinder());
            result.recycle();
            CameraUpdateWrapper update = new CameraUpdateWrapper(wrapper);
            googleMap.moveCamera(update);
            reply.writeNoException();
            return true;
        } catch (RemoteException e) {
            // A RemoteException from either remote call is wrapped in the unchecked y_2 and
            // rethrown, so no failure is written into the reply.
            throw new y_2(e);
        }
    }
}
