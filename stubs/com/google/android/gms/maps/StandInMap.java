// Stand-in for the Maps SDK's renderer (play-services-maps is not served; a map can't be drawn
// here): the far side of the binder calls the map code makes. It draws nothing; it records what
// the code asks for (my-location layer, lines, markers, camera) and, as the SDK does
// once a map is ready and loaded, runs the code's ready and loaded callbacks on the main thread.
package com.google.android.gms.maps;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.y_2;

import app.camera.CameraUpdateWrapper;
import app.mapinit.CameraUpdateFactoryHolder;
import app.maps.CameraUpdateFactoryProxy;
import app.mapoptions.LineOptions;
import app.mapoptions.PinOptions;

import camera.CameraFactoryHolder;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public final class StandInMap {
    private static final String MAPS = "com.google.android.gms.maps.internal.";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public boolean myLocationEnabled;
    public final List<LineOptions> lines = new ArrayList<>();
    public final List<PinOptions> markers = new ArrayList<>();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    /** The bounds the camera was last fitted to. */
    public LatLngBounds fittedBounds;

    /** IGoogleMapDelegate: 1 camera position, 9 add a line, 22 my-location layer, 42 loaded callback. */
    public final Binder map = new Answer(this, MAPS + "IGoogleMapDelegate", (code, in, out) -> {
        if (code == 1) {
            out.writeInt(1);
            camera.writeToParcel(out, 0);
        } else if (code == 9) {
            in.readInt();
            lines.add(LineOptions.CREATOR.createFromParcel(in));
            out.writeStrongBinder(new Binder());
        } else if (code == 22) {
            myLocationEnabled = in.readInt() != 0;
        } else if (code == 42) {
            IBinder callback = in.readStrongBinder();
            MAIN.post(() -> call(callback, MAPS + "IOnMapLoadedCallback", null));
        }
    });
    /** IUiSettingsDelegate: zoom controls and my-location button, which a map that draws nothing has not. */
    public final Binder uiSettings = new Answer(this, MAPS + "IUiSettingsDelegate", (code, in, out) -> {
    });
    /** IMapFragmentDelegate: 12 getMapAsync, answered once the fragment's turn on the main thread comes. */
    public final Binder fragment = new Answer(this, MAPS + "IMapFragmentDelegate", (code, in, out) -> {
        if (code == 12) {
            IBinder callback = in.readStrongBinder();
            MAIN.post(() -> call(callback, MAPS + "IOnMapReadyCallback", map));
        }
    });
    /** ICameraUpdateFactoryDelegate: 7 to a camera position, 10 to fit bounds with a padding. */
    private static final Binder CAMERA_UPDATES = new Answer(null, MAPS + "ICameraUpdateFactoryDelegate", (code, in, out) -> {
        in.readInt();
        Object update = code == 7 ? CameraPosition.CREATOR.createFromParcel(in) : LatLngBounds.CREATOR.createFromParcel(in);
        out.writeStrongBinder(ObjectWrapper.wrap(update).asBinder());
    });

    /** What MapsInitializer does: the camera update factory gets its delegate. */
    public static void initialize() {
        CameraUpdateFactoryHolder.delegate = new CameraUpdateFactoryProxy(CAMERA_UPDATES);
        CameraFactoryHolder.factoryDelegate = CameraUpdateFactoryHolder.delegate;
    }

    /** The stand-in behind one of its binders. */
    public static StandInMap of(IBinder binder) {
        return ((Answer) binder).owner;
    }

    public void moveCamera(CameraUpdateWrapper update) {
        Object value = ObjectWrapper.unwrap(update.wrapper);
        if (value instanceof CameraPosition) {
            camera = (CameraPosition) value;
            return;
        }
        fittedBounds = (LatLngBounds) value;
        LatLng sw = fittedBounds.southwest;
        LatLng ne = fittedBounds.northeast;
        double east = ne.longitude < sw.longitude ? ne.longitude + 360 : ne.longitude;
        LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + east) / 2);
        camera = new CameraPosition(center, camera.zoom, camera.tilt, camera.bearing);
    }

    private static void call(IBinder callback, String descriptor, IBinder argument) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            if (argument != null) {
                data.writeStrongBinder(argument);
            }
            callback.transact(1, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new y_2(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    private interface Call {
        void on(int code, Parcel in, Parcel out);
    }

    /** A binder of the stand-in: checks the interface token, then answers the call. */
    private static final class Answer extends Binder {
        final StandInMap owner;
        private final String descriptor;
        private final Call call;

        Answer(StandInMap owner, String descriptor, Call call) {
            this.owner = owner;
            this.descriptor = descriptor;
            this.call = call;
        }

        @Override
        protected boolean onTransact(int code, Parcel in, Parcel out, int flags) {
            in.enforceInterface(descriptor);
            out.writeNoException();
            call.on(code, in, out);
            return true;
        }
    }
}
