/*
 * Reacts to values from the home screen and to one click, chosen by variant. Variant 0 takes a
 * Location and asks the prayers view model to load timings for its coordinates. Variant 1 takes a
 * Schedule and shows its Hijri date. Any other variant treats the argument as a clicked View and
 * opens PremiumActivity. All three use the HomeFragment given at construction.
 */
package app.surahs;

import android.content.Intent;
import android.location.Location;
import android.os.Parcelable;
import android.view.View;

import app.binding.FragmentHomeBinding;

import com.google.android.gms.internal.play_billing.l4_2;
import com.selronor.digitalcompass.data.model.Schedule;
import com.selronor.digitalcompass.presentation.fragment.home.HomeFragment;
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersViewModel;
import com.selronor.digitalcompass.presentation.premium.PremiumActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import n7.n_2;

public final class HomeUpdateHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int variant;
    public final HomeFragment fragment;

    public HomeUpdateHandler(HomeFragment homeFragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = homeFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Location location = (Location) obj;
                // A null location is ignored, and no timing load starts.
                if (location != null) {
                    HomeFragment homeFragment = this.fragment;
                    int initialState = HomeFragment.INITIAL_STATE;
                    PrayersViewModel prayersViewModel = (PrayersViewModel) homeFragment.prayersViewModel.getValue();
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    Parcelable.Creator<n_2> creator = n_2.CREATOR;
                    prayersViewModel.loadTiming(latitude, longitude, l4_2.m());
                }
                return unit;
            case 1:
                Schedule schedule = (Schedule) obj;
                FragmentHomeBinding fragmentHomeBinding = this.fragment.binding;
                // Works only while the view binding exists; otherwise this throws
                // UninitializedPropertyAccessException.
                if (fragmentHomeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Joins day, month designation, year and year designation with single spaces,
                // reading each part through its own getHijriDate() call.
                fragmentHomeBinding.hijriDateText.setText(schedule.getHijriDate().getDay() + " " + schedule.getHijriDate().getMonthDesignation() + " " + schedule.getHijriDate().getYear() + " " + schedule.getHijriDate().getYearDesignation());
                return unit;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // requireActivity throws if the fragment is not attached, so the premium screen
                // opens only from an attached fragment.
                this.fragment.startActivity(new Intent(this.fragment.requireActivity(), PremiumActivity.class));
                return unit;
        }
    }
}
