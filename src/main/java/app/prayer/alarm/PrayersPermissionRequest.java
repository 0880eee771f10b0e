/*
 * A no-argument callback bound to the prayers fragment. For mode 0 it requests the location
 * permissions. For any other mode it opens the system location settings, and only when location is
 * turned off. invoke always delegates to perform, which picks the branch from mode.
 */
package app.prayer.alarm;

import app.util.LocationSettings;
import callback.PermissionResultCallback;
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersFragment;
import kotlin.Unit;

public final class PrayersPermissionRequest extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final int mode;
    public final PrayersFragment fragment;

    public PrayersPermissionRequest(PrayersFragment prayersFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = prayersFragment;
    }

    public final void perform() {
        int i = this.mode;
        PrayersFragment prayersFragment = this.fragment;
        switch (i) {
            case 0:
                prayersFragment.getClass();
                androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions contract = new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions();
                // A new launcher is registered on each run, so this branch must run before the
                // fragment reaches STARTED, because AndroidX throws IllegalStateException for a
                // later registration.
                prayersFragment.registerForActivityResult(contract, new PermissionResultCallback(18))
                        .launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                return;
            default:
                // When location is already enabled this branch does nothing.
                if (!LocationSettings.isLocationEnabled(prayersFragment.requireContext())) {
                    LocationSettings.openLocationSettings(prayersFragment.requireActivity(), 116);
                }
                return;
        }
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
