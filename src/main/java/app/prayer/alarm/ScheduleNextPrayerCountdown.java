/*
 * Starts a countdown to one prayer of a schedule, replacing any countdown the view model already
 * runs. It takes the current moment from l4_2.m() and decides whether that moment is past Isha. It
 * then sets a Calendar to the prayer's hour and minute on that day or the next. The difference in
 * milliseconds goes to a new PrayerCountdownTimer, and the started timer is stored in the view
 * model's countDownTimer.
 */
package app.prayer.alarm;

import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.format.DateFormat;
import app.util.AppHelpers;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.play_billing.l4_2;
import com.selronor.digitalcompass.data.model.Prayer;
import com.selronor.digitalcompass.data.model.TimingSchedule;
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersViewModel;
import kotlin.Unit;

import java.util.Calendar;
import java.util.Date;

public final class ScheduleNextPrayerCountdown extends vb.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final PrayersViewModel viewModel;
    public final TimingSchedule schedule;
    public final Prayer prayer;

    public ScheduleNextPrayerCountdown(
            PrayersViewModel viewModel,
            TimingSchedule schedule,
            Prayer prayer,
            kotlin.coroutines.Continuation completion
    ) {
        super(2, completion);
        this.viewModel = viewModel;
        this.schedule = schedule;
        this.prayer = prayer;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ScheduleNextPrayerCountdown(viewModel, schedule, prayer, completion);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ScheduleNextPrayerCountdown action = (ScheduleNextPrayerCountdown) create(first, (kotlin.coroutines.Continuation) second);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        Parcelable.Creator<n7.n_2> creator = n7.n_2.CREATOR;
        n7.n_2 now = l4_2.m();
        // The Calendar starts at the current system time. Only the day, hour, minute, second and
        // millisecond are overwritten below, so month and year stay those of that moment.
        Calendar calendar = Calendar.getInstance();
        // Android's format "k" gives the hour as 0–23, as "H" does, so just after midnight the
        // hour is 0.
        int hour = Integer.parseInt(DateFormat.format("k", now.c()).toString());
        int minute = Integer.parseInt(DateFormat.format("m", now.c()).toString());
        int point_hour = AppHelpers.parseHour(this.schedule.getIsha().getTime());
        int period_day = o0_2.d(now);
        // After Isha, later in its hour too, the countdown targets the next day.
        if (hour > point_hour || hour == point_hour && minute > AppHelpers.parseMinute(this.schedule.getIsha().getTime())) period_day++;
        // With Isha at 19:40, the times 19:41 and 20:05 add a day, while 19:40 and 18:59 do not.
        // The Calendar is lenient, so a day of 32 rolls into the next month when the time is read.
        calendar.set(5, period_day);

        Prayer prayer = this.prayer;
        // Fields 11 to 14 are the hour of day, the minute, the second and the millisecond.
        calendar.set(11, AppHelpers.parseHour(prayer.getTime()));
        calendar.set(12, AppHelpers.parseMinute(prayer.getTime()));
        calendar.set(13, 0);
        calendar.set(14, 0);

        long point_time_millis = calendar.getTime().getTime();
        // This difference is negative when the target time on the chosen day has already passed.
        // CountDownTimer.start then calls onFinish at once and shows the prayer-time message.
        long diff_millis = new Date(point_time_millis).getTime() - now.c().getTime();
        PrayersViewModel model = viewModel;
        CountDownTimer timer = model.countDownTimer;
        // The old timer is cancelled before the new one starts, so only one timer writes the
        // labels.
        if (timer != null) timer.cancel();

        PrayerCountdownTimer new_timer = new PrayerCountdownTimer(
                diff_millis,
                viewModel,
                schedule,
                prayer);
        // start returns the timer itself, so the field holds the running timer that
        // PrayerCountdownTimer.onFinish later cancels.
        model.countDownTimer = new_timer.start();

        return Unit.INSTANCE;
    }
}
