package app.surahs;

import android.content.Intent;
import android.location.Location;
import android.os.Parcelable;
import android.view.View;

import app.binding.FragmentHomeBinding;
import app.model.ParcelableDate;

import com.google.android.gms.internal.play_billing.l4_2;
import com.selronor.digitalcompass.data.model.Schedule;
import com.selronor.digitalcompass.presentation.fragment.home.HomeFragment;
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersViewModel;
import com.selronor.digitalcompass.presentation.premium.PremiumActivity;

import bc.l_2;

import cc.i_2;

import qb.t_2;

/**
 * Variant 0 handles location updates and variant 1 schedule updates. Any other variant handles a
 * click that opens PremiumActivity.
 */
public final class HomeUpdateHandler extends i_2 implements l_2 {
    public final int variant;
    public final HomeFragment fragment;

    public HomeUpdateHandler(HomeFragment homeFragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = homeFragment;
    }

    @Override
    public final Object h(Object obj) {
        t_2 unit = t_2.a;
        switch (this.variant) {
            case 0:
                Location location = (Location) obj;
                // A null location is ignored and no timing load starts.
                if (location != null) {
                    HomeFragment homeFragment = this.fragment;
                    int initialState = HomeFragment.INITIAL_STATE;
                    PrayersViewModel prayersViewModel = (PrayersViewModel) homeFragment.prayersViewModel.getValue();
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    Parcelable.Creator<ParcelableDate> creator = ParcelableDate.CREATOR;
                    // Every non-null location triggers a new timing load for its exact
                    // coordinates.
                    prayersViewModel.loadTiming(latitude, longitude, l4_2.m());
                }
                return unit;
            case 1:
                Schedule schedule = (Schedule) obj;
                FragmentHomeBinding fragmentHomeBinding = this.fragment.binding;
                if (fragmentHomeBinding == null) {
                    a9.a_2.w("binding");
                    throw null;
                }
                // Joins day, month designation, year and year designation with single spaces. A
                // null part shows as "null".
                fragmentHomeBinding.hijriDateText.setText(schedule.getHijriDate().getDay() + " " + schedule.getHijriDate().getMonthDesignation() + " " + schedule.getHijriDate().getYear() + " " + schedule.getHijriDate().getYearDesignation());
                return unit;
            default:
                a9.a_2.g((View) obj, "it");
                // An explicit intent targeting PremiumActivity is used, so no chooser or
                // ActivityNotFoundException handling is involved.
                this.fragment.c0(new Intent(this.fragment.V(), PremiumActivity.class));
                return unit;
        }
    }
}
