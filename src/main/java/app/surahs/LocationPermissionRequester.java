package app.surahs;

import androidx.fragment.app.Fragment;

import callback.PermissionResultCallback;

import com.google.android.gms.internal.measurement.i4_2;
import com.selronor.digitalcompass.presentation.fragment.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Variant 0 requests location permissions. Other variants go through i4_2, using request code 115.
 */
public final class LocationPermissionRequester extends Lambda<Unit> implements Function0<Unit> {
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
                androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions contract = new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions();
                hostFragment.registerForActivityResult(contract, new PermissionResultCallback(15))
                        .launch(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"});
                return;
            default:
                // i4_2.a runs only when i4_2.c returns false.
                if (!i4_2.c(hostFragment.requireContext())) {
                    i4_2.a(hostFragment.requireActivity(), 115);
                }
                return;
        }
    }

    @Override
    public final Unit invoke() {
        requestPermission();
        return Unit.INSTANCE;
    }
}
