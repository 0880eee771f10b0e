/*
 * A countdown toward one prayer that writes its progress into two labels on the prayers view model
 * once a second. Each tick shows the remaining time as hours, minutes and seconds in locationLabel
 * and " to " plus the prayer name in countdownLabel. On finish it cancels the view model's current
 * timer, sets locationLabel to "Now" and puts the prayer-time message in countdownLabel.
 */
package app.prayer.alarm;

import android.os.CountDownTimer;
import app.util.AppHelpers;
import com.selronor.digitalcompass.data.model.Prayer;
import com.selronor.digitalcompass.data.model.TimingSchedule;
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersViewModel;

public final class PrayerCountdownTimer extends CountDownTimer {
    public final Prayer prayer;
    public final PrayersViewModel viewModel;
    public final TimingSchedule schedule;

    /**
     * j is the total length in milliseconds, and the tick interval is fixed at 1000 ms.
     */
    public PrayerCountdownTimer(long j, PrayersViewModel prayersViewModel, TimingSchedule schedule, Prayer prayer) {
        super(j, 1000L);
        this.viewModel = prayersViewModel;
        this.schedule = schedule;
        this.prayer = prayer;
    }

    @Override
    public final void onFinish() {
        PrayersViewModel viewModel = this.viewModel;
        CountDownTimer countDownTimer = viewModel.countDownTimer;
        // Null-checked because the view model may hold no timer at this point.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        viewModel.locationLabel.setValue("Now");
        String message = " it's time to pray ".concat(AppHelpers.getPrayerName(this.schedule, this.prayer));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "toString(...)");
        viewModel.countdownLabel.setValue(message);
    }

    @Override
    public final void onTick(long j) {
        // Integer division trims each unit: for j = 3,725,400 ms, seconds = 3725, minutes = 62 and
        // hours = 1, shown as "1h 2m 5s". Hours are not wrapped, so more than a day left shows 24h
        // or more.
        long j_seconds = j / 1000;
        long j_minutes = j_seconds / 60;
        long j_hours = j_minutes / 60;
        PrayersViewModel viewModel = this.viewModel;
        viewModel.locationLabel.setValue(j_hours + "h " + (j_minutes - j_hours * 60) + "m " + (j_seconds - j_minutes * 60) + "s");
        String message = " to ".concat(AppHelpers.getPrayerName(this.schedule, this.prayer));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "toString(...)");
        viewModel.countdownLabel.setValue(message);
    }
}
