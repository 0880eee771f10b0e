// Stand-in for the Maps SDK's SupportMapFragment (play-services-maps is not served): once created,
// its lifecycle helper A0 holds the map fragment delegate (a proxy of a StandInMap) and hands the
// map to callbacks given before that; its view is a plain panel, as no map is drawn here.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ipc.BaseProxy;
import app.mapapi.MapHandle;
import app.maps.GoogleMapProxy;
import app.maps.MapFragmentProxy;

import java.util.ArrayList;
import java.util.List;

import support.MapReadyCallback;

public class SupportMapFragment extends Fragment {
    public final LifecycleHelper A0 = new LifecycleHelper();
    /** What this fragment's map was asked to show. */
    public final StandInMap standIn = new StandInMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StandInMap.initialize();
        A0.holder = new Holder(new MapFragmentProxy(standIn.fragment));
        for (MapReadyCallback callback : A0.pendingCallbacks) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new MapHandle(new GoogleMapProxy(standIn.map))));
        }
        A0.pendingCallbacks.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View panel = new View(inflater.getContext());
        panel.setBackgroundColor(Color.rgb(205, 230, 208));
        return panel;
    }

    public static final class LifecycleHelper {
        public Holder holder;
        public final List<MapReadyCallback> pendingCallbacks = new ArrayList<>();
    }

    public static final class Holder {
        public final BaseProxy delegate;

        Holder(BaseProxy delegate) {
            this.delegate = delegate;
        }
    }
}
