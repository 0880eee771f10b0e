/*
 * Holds the prayer screen's state for a Hilt-injected view model. Schedule and timing each exist
 * as a StateFlow and as a LiveData, all starting from their EMPTY values. Beside them are a
 * loading flag that starts true and location and countdown labels that start as "-". loadSchedule
 * and loadTiming check one argument and then launch a job in the view-model scope, handing it this
 * view model. GeocodeLocationJob works from a location, and FetchMonthlyPrayerTimes works from
 * coordinates and a date.
 */
package com.selronor.digitalcompass.presentation.fragment.prayers;

import android.content.Context;
import android.location.Location;
import android.os.CountDownTimer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.util.AppHelpers;

import com.selronor.digitalcompass.data.model.Schedule;
import com.selronor.digitalcompass.data.model.TimingSchedule;
import com.selronor.digitalcompass.service.PrayerAlarm;

import androidx.lifecycle.ViewModelKt;

import n7.n_2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import app.prayer.alarm.FetchMonthlyPrayerTimes;
import app.prayer.alarm.GeocodeLocationJob;

import prayertimes.PrayerRepository;

@HiltViewModel
public final class PrayersViewModel extends ViewModel {
    public final PrayerRepository prayerRepository;
    public final PrayerAlarm prayerAlarm;

    public final MutableStateFlow<Schedule> scheduleState;
    /**
     * The flow and the LiveData are separate objects, so writing a value to one does not by itself
     * reach the other.
     */
    public final MutableLiveData<Schedule> scheduleLiveData;

    public final MutableStateFlow<TimingSchedule> timingState;
    public final MutableLiveData<TimingSchedule> timingLiveData;
    /**
     * This plain field starts at the same EMPTY value as the timing flow and LiveData.
     */
    public TimingSchedule timingSchedule;

    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(true);
    public final MutableLiveData<String> locationLabel = new MutableLiveData<>("-");
    public final MutableLiveData<String> countdownLabel = new MutableLiveData<>("-");

    public final MutableStateFlow<String> locationState;
    public final MutableStateFlow<String> detailedAddressState;
    public CountDownTimer countDownTimer;

    @Inject
    public PrayersViewModel(PrayerRepository prayerRepository_, PrayerAlarm prayerAlarm_) {
        this.prayerRepository = prayerRepository_;
        this.prayerAlarm = prayerAlarm_;
        this.scheduleState = StateFlowKt.MutableStateFlow(Schedule.EMPTY);
        this.scheduleLiveData = new MutableLiveData<>(Schedule.EMPTY);

        this.timingState = StateFlowKt.MutableStateFlow(TimingSchedule.EMPTY);
        this.timingLiveData = new MutableLiveData<>(TimingSchedule.EMPTY);
        this.timingSchedule = TimingSchedule.EMPTY;

        this.locationState = StateFlowKt.MutableStateFlow("-");
        this.detailedAddressState = StateFlowKt.MutableStateFlow("-");
    }

    public final void loadSchedule(Context context, Location location) {
        // A null location throws here, before any job is launched; context is passed on without a
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "location");
        AppHelpers.launch(ViewModelKt.getViewModelScope(this), null, new GeocodeLocationJob(this,
                context, location, null), 3);
    }

    public final void loadTiming(double latitude, double longitude, n_2 date) {
        // A null date throws here, before any job is launched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
        // Latitude and longitude go to the job as given, with no range check here.
        AppHelpers.launch(ViewModelKt.getViewModelScope(this), null, new FetchMonthlyPrayerTimes(this, latitude, longitude, date, null), 3);
    }

}
