package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for res/layout/fragment_prayers.xml, built by PrayersFragment with the views in the
 * layout's id order. addressText is tv_address, tvDate tv_date, dateText the Hijri tv_date_islamic,
 * locationText tv_desc_next_prayer and countdownText tv_time_to_prayer.
 */
public final class FragmentPrayersBinding {
    public final ConstraintLayout root;
    public final FrameLayout adFrame;
    public final ImageView arrowBack;
    public final ImageView arrowForward;
    public final ImageView icBack;
    public final ImageView icBell;
    public final ImageView icBell2;
    public final ImageView icBell3;
    public final ImageView icBell4;
    public final ImageView icBell5;
    public final ImageView icBell6;
    public final ImageView icRadio1;
    public final ImageView icRadio2;
    public final ImageView icRadio3;
    public final ImageView icRadio4;
    public final ImageView icRadio5;
    public final ImageView icRadio6;
    public final TextView prayer1;
    public final TextView prayer2;
    public final TextView prayer3;
    public final TextView prayer4;
    public final TextView prayer5;
    public final TextView prayer6;
    public final TextView prayerTime1;
    public final TextView prayerTime2;
    public final TextView prayerTime3;
    public final TextView prayerTime4;
    public final TextView prayerTime5;
    public final TextView prayerTime6;
    public final LinearLayout prayersLayout;
    public final TextView addressText;
    public final TextView tvDate;
    public final TextView dateText;
    public final TextView locationText;
    public final TextView countdownText;

    public FragmentPrayersBinding(
            ConstraintLayout root,
            FrameLayout adFrame,
            ImageView arrowBack,
            ImageView arrowForward,
            ImageView icBack,
            ImageView icBell,
            ImageView icBell2,
            ImageView icBell3,
            ImageView icBell4,
            ImageView icBell5,
            ImageView icBell6,
            ImageView icRadio1,
            ImageView icRadio2,
            ImageView icRadio3,
            ImageView icRadio4,
            ImageView icRadio5,
            ImageView icRadio6,
            TextView prayer1,
            TextView prayer2,
            TextView prayer3,
            TextView prayer4,
            TextView prayer5,
            TextView prayer6,
            TextView prayerTime1,
            TextView prayerTime2,
            TextView prayerTime3,
            TextView prayerTime4,
            TextView prayerTime5,
            TextView prayerTime6,
            LinearLayout prayersLayout,
            TextView addressText,
            TextView tvDate,
            TextView dateText,
            TextView locationText,
            TextView countdownText) {
        this.root = root;
        this.adFrame = adFrame;
        this.arrowBack = arrowBack;
        this.arrowForward = arrowForward;
        this.icBack = icBack;
        this.icBell = icBell;
        this.icBell2 = icBell2;
        this.icBell3 = icBell3;
        this.icBell4 = icBell4;
        this.icBell5 = icBell5;
        this.icBell6 = icBell6;
        this.icRadio1 = icRadio1;
        this.icRadio2 = icRadio2;
        this.icRadio3 = icRadio3;
        this.icRadio4 = icRadio4;
        this.icRadio5 = icRadio5;
        this.icRadio6 = icRadio6;
        this.prayer1 = prayer1;
        this.prayer2 = prayer2;
        this.prayer3 = prayer3;
        this.prayer4 = prayer4;
        this.prayer5 = prayer5;
        this.prayer6 = prayer6;
        this.prayerTime1 = prayerTime1;
        this.prayerTime2 = prayerTime2;
        this.prayerTime3 = prayerTime3;
        this.prayerTime4 = prayerTime4;
        this.prayerTime5 = prayerTime5;
        this.prayerTime6 = prayerTime6;
        this.prayersLayout = prayersLayout;
        this.addressText = addressText;
        this.tvDate = tvDate;
        this.dateText = dateText;
        this.locationText = locationText;
        this.countdownText = countdownText;
    }
}
