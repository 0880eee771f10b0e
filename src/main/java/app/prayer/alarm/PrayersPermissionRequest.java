package app.prayer.alarm;

import app.callbacks.ResultCallbacks;
import com.google.android.gms.internal.measurement.i4_2;
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersFragment;
import qb.t_2;

/**
 * In mode 0 this requests location permission; any other mode runs the second branch.
 */
public final class PrayersPermissionRequest extends cc.i_2 implements bc.a_2 {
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
                c.a_2 contract = new c.a_2();
                prayersFragment.U(new ResultCallbacks(18), contract)
                        .a(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                return;
            default:
                if (!i4_2.c(prayersFragment.X())) {
                    i4_2.a(prayersFragment.V(), 116);
                }
                return;
        }
    }

    @Override
    public final Object b() {
        t_2 unit = t_2.a;
        // Both cases do the same thing, because perform switches on mode itself.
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
