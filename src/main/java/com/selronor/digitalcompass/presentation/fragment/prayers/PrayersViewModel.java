package com.selronor.digitalcompass.presentation.fragment.prayers;

import android.content.Context;
import android.location.Location;
import android.os.CountDownTimer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2;

import app.util.c_2;

import com.selronor.digitalcompass.data.model.Schedule;
import com.selronor.digitalcompass.data.model.TimingSchedule;
import com.selronor.digitalcompass.service.PrayerAlarm;

import d4.b0_2;

import n7.n_2;

import oc.v_2;

import app.prayer.alarm.FetchMonthlyPrayerTimes;
import app.prayer.alarm.GeocodeLocationJob;

import prayertimes.PrayerRepository;

public final class PrayersViewModel extends ViewModel {
    public final PrayerRepository prayerRepository;
    public final PrayerAlarm prayerAlarm;

    public final v_2 scheduleState;
    public final e0_2 scheduleLiveData;

    public final v_2 timingState;
    public final e0_2 timingLiveData;
    public TimingSchedule timingSchedule;

    /**
     * loading starts true, and the labels show "-" until data arrive.
     */
    public final e0_2 loading = new e0_2(true);
    public final e0_2 label = new e0_2("-");
    public final e0_2 countdown = new e0_2("-");

    public final v_2 city;
    public final v_2 time;
    /**
     * This stays null until a timer is assigned.
     */
    public CountDownTimer countDownTimer;

    public PrayersViewModel(PrayerRepository prayerRepository_, PrayerAlarm prayerAlarm_) {
        this.prayerRepository = prayerRepository_;
        this.prayerAlarm = prayerAlarm_;
        // Every state and its LiveData start at the EMPTY values, so observers never see null
        // before the first load.
        this.scheduleState = m3.a_2.a(Schedule.EMPTY);
        this.scheduleLiveData = new e0_2(Schedule.EMPTY);

        this.timingState = m3.a_2.a(TimingSchedule.EMPTY);
        this.timingLiveData = new e0_2(TimingSchedule.EMPTY);
        // timingSchedule also starts at EMPTY, matching timingState.
        this.timingSchedule = TimingSchedule.EMPTY;

        this.city = m3.a_2.a("-");
        this.time = m3.a_2.a("-");
    }

    public final void loadSchedule(Context context, Location location) {
        a9.a_2.g(location, "location");
        // Geocoding is handed to a job that receives this view model, the context and the
        // location.
        c_2.C(b0_2.q(this), null, new GeocodeLocationJob(this,
                context, location, null), 3);
    }

    public final void loadTiming(double latitude, double longitude, n_2 date) {
        a9.a_2.g(date, "date");
        // The job receives this view model together with the coordinates and date.
        c_2.C(b0_2.q(this), null, new FetchMonthlyPrayerTimes(this, latitude, longitude, date, null), 3);
    }

}
