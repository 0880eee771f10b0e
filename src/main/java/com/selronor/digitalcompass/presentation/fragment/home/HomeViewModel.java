package com.selronor.digitalcompass.presentation.fragment.home;

import androidx.lifecycle.ViewModel;

import app.util.c_2;

import d4.b0_2;

import oc.v_2;

import rb.p_2;

import repository.DataSourceImpl;
import repository.SettingsRepository;

import source.DataSource;

import app.surahs.SurahListLoader;

public final class HomeViewModel extends ViewModel {
    public final DataSource dataSource;
    public final SettingsRepository settings;

    public final v_2 _city;
    public final v_2 _country;
    public final v_2 city;
    public final v_2 country;
    public final v_2 prayerTimes;

    public HomeViewModel(DataSourceImpl dataSource, SettingsRepository settings) {
        this.dataSource = dataSource;
        this.settings = settings;

        this._city = m3.a_2.a(null);
        // city is the same object as _city, so values set on _city are seen through city.
        this.city = _city;
        this._country = m3.a_2.a(null);
        this.country = _country;

        this.prayerTimes = m3.a_2.a(p_2.D);
        // Loading starts as soon as the view model is created.
        c_2.C(b0_2.q(this), null, new SurahListLoader(this, null), 3);
    }
}
