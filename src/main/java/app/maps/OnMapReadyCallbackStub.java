/*
 * Handles the remote map-ready callback. For transaction code 1 it unwraps the map delegate
 * binder, stores a MapHandle on the owning MapFragment, and then sets up the map. If all three
 * location-related permissions are granted, it turns on location features; otherwise it asks for
 * fine and coarse location through the fragment's launcher. It then draws a patterned line and two
 * markers between the fragment's location and the Kaaba position, and builds bounds around both
 * points. Finally it registers a MapLoadedCallback carrying those bounds, which
 * OnMapLoadedCallbackStub uses later to fit the camera. Remote failures become unchecked y_2
 * exceptions.
 */
package app.maps;

import android.content.Context;
import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.y_2;

import app.callbacks.CallbackArgs;
import androidx.core.content.ContextCompat;
import app.util.AppHelpers;
import app.ipc.BaseProxy;
import app.ipcstub.BaseStub;
import app.mapapi.MapHandle;
import app.mapmodel.ParcelHelper;
import app.mapmodel.PolylineDelegate;
import app.mapmodel.PolylineProxy;
import app.mapoptions.BoundsBuilder;
import app.mapoptions.LineOptions;
import app.mapoptions.MarkerIcon;
import app.mapoptions.PatternItemBase;
import app.mapoptions.PatternSegment;
import app.mapoptions.PinOptions;
import com.google.android.gms.common.internal.Preconditions;
import app.mapsimpl.MapLoadedCallback;
import app.mapsimpl.MapReadyCallback;
import app.mapui.UiSettingsHandle;

import kotlin.collections.CollectionsKt;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.selronor.digitalcompass.R;
import com.selronor.digitalcompass.presentation.fragment.pages.MapFragment;

import java.util.Collections;
import java.util.List;

public abstract class OnMapReadyCallbackStub extends BaseStub {
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 2);
    }

    @Override // app.ipcstub.BaseStub
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            return false;
        }
        // The map delegate arrives as a strong binder; a null binder leaves the proxy null, and
        // MapHandle still wraps that null.
        IBinder binder = parcel.readStrongBinder();
        MarkerIcon noIcon = null;
        GoogleMapProxy googleMapProxy;
        if (binder == null) {
            googleMapProxy = null;
        } else {
            // queryLocalInterface returns a local object when the caller lives in the same
            // process; it is reused if it is already a GoogleMapProxy, otherwise the raw binder is
            // wrapped in a new proxy.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (localInterface instanceof GoogleMapProxy) {
                googleMapProxy = (GoogleMapProxy) localInterface;
            } else {
                googleMapProxy = new GoogleMapProxy(binder);
            }
        }
        int loaded = ParcelHelper.LOADED;
        // Any bytes left unread after the binder mean the caller sent more than this transaction
        // expects, so the call is rejected with BadParcelableException.
        int dataAvail = parcel.dataAvail();
        if (dataAvail > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
        }
        MapReadyCallback callback = (MapReadyCallback) this;
        MapHandle googleMap = new MapHandle(googleMapProxy);
        // The owner must be a MapFragment. The handle is stored on it before any setup, so every
        // later read of mapFragment.map in this method sees this handle.
        MapFragment mapFragment = (MapFragment) callback.owner;
        mapFragment.map = googleMap;
        Context context = mapFragment.requireContext();
        // Each check compares against 0, which is PackageManager.PERMISSION_GRANTED. The &&
        // short-circuits, so the first missing permission skips the remaining checks.
        boolean hasAll = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0;
        if (hasAll) {
            // Enable the location layer and the location/zoom UI controls
            try {
                BaseProxy proxy = (GoogleMapProxy) googleMap.delegate;
                Parcel request = proxy.newRequest();
                request.writeInt(1);
                proxy.transactNoReply(22, request);
            } catch (RemoteException e) {
                throw new y_2(e);
            }
            UiSettingsHandle uiSettings = googleMap.getUiSettings();
            try {
                BaseProxy proxy = (UiSettingsProxy) uiSettings.delegate;
                Parcel request = proxy.newRequest();
                request.writeInt(1);
                proxy.transactNoReply(3, request);
            } catch (RemoteException e) {
                throw new y_2(e);
            }
            UiSettingsHandle uiSettings2 = googleMap.getUiSettings();
            try {
                BaseProxy proxy = (UiSettingsProxy) uiSettings2.delegate;
                Parcel request = proxy.newRequest();
                request.writeInt(1);
                proxy.transactNoReply(1, request);
            } catch (RemoteException e) {
                throw new y_2(e);
            }
        } else {
            // Only the permission request is launched here; the line, markers and bounds below are
            // still set up in either case.
            mapFragment.permissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        }
        LatLng latLng = mapFragment.location;
        // The two-item pattern list is built once and applied to the polyline below.
        List pattern = CollectionsKt.listOf(new PatternItemBase[]{new PatternSegment(0), new PatternSegment(1)});
        MapHandle currentMap = mapFragment.map;
        LatLng latLng2 = mapFragment.meccaLocation;
        // currentMap is re-read from the fragment, so here it is the handle stored above; the null
        // check guards only that field.
        if (currentMap != null) {
            // Draw a line from the current location to the Kaaba
            LineOptions lineOptions = new LineOptions();
            LatLng[] points = {latLng, latLng2};
            Collections.addAll(lineOptions.points, points);
            lineOptions.color = -16776961;
            lineOptions.width = 5.0F;
            lineOptions.pattern = pattern;
            try {
                BaseProxy proxy = (GoogleMapProxy) currentMap.delegate;
                Parcel request = proxy.newRequest();
                ParcelHelper.writeParcelable(request, lineOptions);
                // The reply holds the created polyline's binder. It is unwrapped the same way as
                // the map delegate and checked for null, but the polyline itself is not kept.
                Parcel result = proxy.transactWithReply(9, request);
                IBinder lineBinder = result.readStrongBinder();
                PolylineDelegate polyline;
                if (lineBinder == null) {
                    polyline = null;
                } else {
                    IInterface lineInterface = lineBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
                    polyline = lineInterface instanceof PolylineDelegate ? (PolylineDelegate) lineInterface : new PolylineProxy(lineBinder);
                }
                result.recycle();
                Preconditions.checkNotNull(polyline);
            } catch (RemoteException e) {
                throw new y_2(e);
            }
        }
        PinOptions myMarker = new PinOptions();
        LatLng myPosition = mapFragment.location;
        // Both marker positions must be non-null. A null location throws here, after the polyline
        // transaction has already been sent with that point.
        if (myPosition == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        myMarker.position = myPosition;
        FragmentActivity activity = mapFragment.getActivity();
        // getActivity returns null while the fragment is detached; in that case the marker gets a
        // null icon instead of the drawable.
        myMarker.icon = activity != null ? AppHelpers.toBitmapDescriptor(activity, R.drawable.my_location_icon) : null;
        myMarker.title = "My Location";
        MapHandle mapForMyMarker = mapFragment.map;
        if (mapForMyMarker != null) {
            mapForMyMarker.addMarker(myMarker);
        }
        PinOptions kaabaMarker = new PinOptions();
        if (latLng2 == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        kaabaMarker.position = latLng2;
        FragmentActivity activity2 = mapFragment.getActivity();
        // noIcon is never assigned, so a detached fragment leaves the Kaaba marker with a null
        // icon as well.
        kaabaMarker.icon = activity2 != null ? AppHelpers.toBitmapDescriptor(activity2, R.drawable.kaaba_icon) : noIcon;
        kaabaMarker.title = "Kaaba";
        MapHandle mapForKaabaMarker = mapFragment.map;
        if (mapForKaabaMarker != null) {
            mapForKaabaMarker.addMarker(kaabaMarker);
        }
        BoundsBuilder builder = new BoundsBuilder();
        builder.include(mapFragment.location);
        builder.include(latLng2);
        // A NaN west means the builder holds no points; with both points included above, this
        // state check passes.
        Preconditions.checkState(!Double.isNaN(builder.west), "no included points");
        // The corners are southwest (south, west) and northeast (north, east). For example, south
        // 10, west 20, north 21 and east 40 give corners (10, 20) and (21, 40).
        LatLngBounds bounds = new LatLngBounds(new LatLng(builder.south, builder.west), new LatLng(builder.north, builder.east));
        // Fit the camera to both points once the map has loaded
        CallbackArgs args = new CallbackArgs(bounds, googleMap);
        try {
            BaseProxy proxy = (GoogleMapProxy) googleMap.delegate;
            // The callback is sent as a binder with transaction 42. Its code 1 is later handled by
            // OnMapLoadedCallbackStub, which reads these args.
            MapLoadedCallback loadedCallback = new MapLoadedCallback(args);
            Parcel request = proxy.newRequest();
            ParcelHelper.writeBinder(request, loadedCallback);
            proxy.transactNoReply(42, request);
        } catch (RemoteException e) {
            throw new y_2(e);
        }
        // The reply is marked successful only when every step above completed without throwing.
        reply.writeNoException();
        return true;
    }
}
