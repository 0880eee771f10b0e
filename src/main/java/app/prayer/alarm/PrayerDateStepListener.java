/*
 * A click handler for the prayers screen that moves the fragment's selected date one day forward
 * for mode 0 or one day back for any other mode, then refreshes the screen for that date. Each
 * step replaces the fragment's prayerRepository with a new n7.n_2 built from the shifted date and
 * asks the view model to load timings when a location is known. It then rewrites the date text and
 * enables or disables the prayer rows. The fragment field is read back after being replaced, so
 * repeated clicks build on each other.
 */
package app.prayer.alarm;

import android.location.Location;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import databinding.FragmentPrayersBinding;
import app.util.AppHelpers;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.play_billing.l4_2;
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersFragment;
import kotlin.Unit;

import java.util.Calendar;
import java.util.Date;

public final class PrayerDateStepListener extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<View, Unit> {
    /**
     * 0 steps forward one day, and every other value steps back one day.
     */
    public final int mode;
    public final PrayersFragment fragment;
    public final FragmentPrayersBinding binding;

    public PrayerDateStepListener(PrayersFragment prayersFragment, FragmentPrayersBinding fragmentPrayersBinding, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = prayersFragment;
        this.binding = fragmentPrayersBinding;
    }

    public final void step(View view) {
        int i = this.mode;
        FragmentPrayersBinding fragmentPrayersBinding = this.binding;
        PrayersFragment prayersFragment = this.fragment;
        switch (i) {
            case 0: {
                // Throws if the clicked view is null; past this check the view is not used.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                n7.n_2 prayerRepository = prayersFragment.prayerRepository;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prayerRepository, "timestamp");
                // Calendar.getInstance uses the default time zone, so day boundaries follow the
                // device's zone.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(prayerRepository.c().getTime());
                // Field 5 is the day of month, and add rolls over month and year ends, so the last
                // day of December plus one becomes the first of January in the next year.
                calendar.add(5, 1);
                Date dateTime = calendar.getTime();
                Object creator = n7.n_2.CREATOR;
                kotlin.jvm.internal.Intrinsics.checkNotNull(dateTime);
                // The field is replaced before the load and the view updates below, since each of
                // them reads it back from the fragment.
                prayersFragment.prayerRepository = new n7.n_2(dateTime);
                Location location = prayersFragment.location;
                // Without a known location no timings are requested, but the date text and row
                // state still change.
                if (location != null) {
                    prayersFragment.getViewModel().loadTiming(location.getLatitude(), location.getLongitude(), prayersFragment.prayerRepository);
                }
                TextView dateText = fragmentPrayersBinding.tvDate;
                n7.n_2 selectedDate = prayersFragment.prayerRepository;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedDate, "<this>");
                // The pattern gives an abbreviated weekday, a two-digit day, the full month name
                // and a four-digit year, in the device locale.
                dateText.setText(DateFormat.format("EEE, dd MMMM yyyy", selectedDate.c()).toString());
                LinearLayout prayersLayout = fragmentPrayersBinding.prayersLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prayersLayout, "prayersLayout");
                n7.n_2 currentDate = prayersFragment.prayerRepository;
                Parcelable.Creator<n7.n_2> parcelableCreator = n7.n_2.CREATOR;
                // The rows are enabled or disabled according to the boolean o0_2.e returns for the
                // new value and l4_2.m().
                AppHelpers.setChildrenEnabled(prayersLayout, o0_2.e(currentDate, l4_2.m()));
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                n7.n_2 prayerRepository2 = prayersFragment.prayerRepository;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prayerRepository2, "timestamp");
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(prayerRepository2.c().getTime());
                // These are the same steps as the forward case with the day moved back by one, so
                // the first of March becomes the last day of February, 28 or 29 depending on the
                // year.
                calendar2.add(5, -1);
                Date dateTime2 = calendar2.getTime();
                Object creator2 = n7.n_2.CREATOR;
                kotlin.jvm.internal.Intrinsics.checkNotNull(dateTime2);
                prayersFragment.prayerRepository = new n7.n_2(dateTime2);
                Location location2 = prayersFragment.location;
                if (location2 != null) {
                    prayersFragment.getViewModel().loadTiming(location2.getLatitude(), location2.getLongitude(), prayersFragment.prayerRepository);
                }
                TextView dateText2 = fragmentPrayersBinding.tvDate;
                n7.n_2 selectedDate2 = prayersFragment.prayerRepository;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedDate2, "<this>");
                dateText2.setText(DateFormat.format("EEE, dd MMMM yyyy", selectedDate2.c()).toString());
                LinearLayout prayersLayout2 = fragmentPrayersBinding.prayersLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prayersLayout2, "prayersLayout");
                n7.n_2 currentDate2 = prayersFragment.prayerRepository;
                Parcelable.Creator<n7.n_2> parcelableCreator2 = n7.n_2.CREATOR;
                AppHelpers.setChildrenEnabled(prayersLayout2, o0_2.e(currentDate2, l4_2.m()));
                return;
            }
        }
    }

    @Override
    public final Unit invoke(View obj) {
        Unit unit = Unit.INSTANCE;
        // Both branches call step, which itself switches on mode, and the result is always Unit.
        switch (this.mode) {
            case 0:
                step((View) obj);
                return unit;
            default:
                step((View) obj);
                return unit;
        }
    }
}
