package app.surahs;

import androidx.fragment.app.Fragment;

import app.callbacks.ResultCallback;

import com.google.android.gms.internal.measurement.i4_2;
import com.selronor.digitalcompass.presentation.fragment.home.HomeFragment;

import bc.a_2;

import cc.i_2;

import qb.t_2;

/**
 * Variant 0 requests location permissions. Other variants go through i4_2, using request code 115.
 */
public final class LocationPermissionRequester extends i_2 implements a_2 {
    public final int variant;
    public final HomeFragment fragment;

    public LocationPermissionRequester(HomeFragment homeFragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = homeFragment;
    }

    public final void requestPermission() {
        Fragment hostFragment = this.fragment;
        switch (this.variant) {
            case 0:
                // Fine and coarse location are requested together in a single launch.
                c.a_2 contract = new c.a_2();
                hostFragment.U(new ResultCallback(15), contract)
                        .a(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"});
                return;
            default:
                // i4_2.a runs only when i4_2.c returns false.
                if (!i4_2.c(hostFragment.X())) {
                    i4_2.a(hostFragment.V(), 115);
                }
                return;
        }
    }

    @Override
    public final Object b() {
        requestPermission();
        return t_2.a;
    }
}
