package app.prayer.schedule;

import android.util.Log;
import android.widget.TextView;

import app.binding.FragmentPrayersBinding;
import app.qibla.FragmentQiblaBinding;

import com.selronor.digitalcompass.presentation.fragment.QiblaFragment;
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersFragment;

import oc.c_2;

import qb.t_2;

import tb.d_2;

/**
 * One collector serving three roles picked by variant. target must match it (ScheduleRequest for
 * 0, QiblaFragment for 1, PrayersFragment otherwise), or the cast throws ClassCastException.
 */
public final class AddressTextBinder implements c_2 {
    public final int variant;
    public final Object target;

    public AddressTextBinder(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public final Object i(Object obj, d_2 continuation) {
        switch (this.variant) {
            case 0:
                // requestRef holds only the latest request, because each value replaces the
                // previous one.
                PrayerRequest prayerRequest = (PrayerRequest) obj;
                ((ScheduleRequest) this.target).requestRef.set(prayerRequest);
                return t_2.a;
            case 1:
                return showAddress((String) obj);
            default:
                return showAddress((String) obj);
        }
    }

    public final t_2 showAddress(String str) {
        // Variant 1 writes to the Qibla screen and every other variant to the Prayers screen.
        switch (this.variant) {
            case 1:
                Log.d("QiblaFragment", "onViewCreated: address= " + str);
                FragmentQiblaBinding fragmentQiblaBinding = ((QiblaFragment) this.target).binding;
                // A null binding never reaches setText, because this branch always ends in a
                // throw.
                if (fragmentQiblaBinding == null) {
                    a9.a_2.w("binding");
                    throw null;
                }
                ((TextView) fragmentQiblaBinding.addressText).setText(str);
                return t_2.a;
            default:
                FragmentPrayersBinding fragmentPrayersBinding = ((PrayersFragment) this.target).binding;
                if (fragmentPrayersBinding == null) {
                    a9.a_2.w("binding");
                    throw null;
                }
                fragmentPrayersBinding.addressText.setText(str);
                return t_2.a;
        }
    }
}
