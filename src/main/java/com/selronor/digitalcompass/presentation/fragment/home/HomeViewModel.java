/*
 * Holds the home screen's state as StateFlows for a Hilt-injected view model. City, country,
 * hadith and verse start as null, and the surah names start as an empty map. The constructor
 * starts the work that fills them: it launches a SurahListLoader in the view-model scope and then
 * calls HomeViewModelJobs.startLoading. Work launched in that scope is cancelled when the view
 * model is cleared.
 */
package com.selronor.digitalcompass.presentation.fragment.home;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

import kotlinx.coroutines.flow.StateFlowKt;

import app.util.AppHelpers;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.MapsKt;

import repository.DataSourceImpl;
import repository.SettingsRepository;

import source.DataSource;

import app.surahs.SurahListLoader;

@HiltViewModel
public final class HomeViewModel extends ViewModel {
    public final DataSource dataSource;
    public final SettingsRepository settings;

    public final MutableStateFlow _city;
    public final MutableStateFlow _country;
    public final MutableStateFlow city;
    public final MutableStateFlow country;
    public final MutableStateFlow surahNames;
    /** The hadith and the verse of the day: null while loading, then a kotlin.Result. */
    public final MutableStateFlow hadith = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow verse = StateFlowKt.MutableStateFlow(null);

    @Inject
    public HomeViewModel(DataSourceImpl dataSource, SettingsRepository settings) {
        this.dataSource = dataSource;
        this.settings = settings;

        this._city = StateFlowKt.MutableStateFlow(null);
        // city and country are the very objects held in _city and _country, not read-only views,
        // so a write through either name is seen through both.
        this.city = _city;
        this._country = StateFlowKt.MutableStateFlow(null);
        this.country = _country;

        this.surahNames = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        AppHelpers.launch(ViewModelKt.getViewModelScope(this), null, new SurahListLoader(this, null), 3);
        HomeViewModelJobs.startLoading(this);
    }
}
