/*
 * Acts on location access for the home screen when invoked as a no-argument Kotlin function.
 * Depending on variant, it asks either for the location permissions or for the device location
 * setting.
 */
package app.surahs;

import androidx.fragment.app.Fragment;

import app.util.LocationSettings;

import callback.PermissionResultCallback;

import com.selronor.digitalcompass.presentation.fragment.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Variant 0 requests location permissions. Other variants go through LocationSettings, using request code 115.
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
                androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions contract = new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions();
                // A new launcher is registered and launched on every call. AndroidX allows
                // registering only before the fragment is started, so this variant must run early
                // in the fragment's lifecycle.
                hostFragment.registerForActivityResult(contract, new PermissionResultCallback(15))
                        .launch(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"});
                return;
            default:
                // The settings open only when location is off.
                if (!LocationSettings.isLocationEnabled(hostFragment.requireContext())) {
                    LocationSettings.openLocationSettings(hostFragment.requireActivity(), 115);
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
