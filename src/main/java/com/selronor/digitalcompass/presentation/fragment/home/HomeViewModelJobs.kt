@file:JvmName("HomeViewModelJobs")

package com.selronor.digitalcompass.presentation.fragment.home

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.viewModelScope
import app.surahs.HomeFlowCollector
import app.ui.AddressLookupCallback
import app.util.lookupAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * The home screen's loads, started with the view model: the city and country kept in the
 * settings flow into _city/_country, and the verse and hadith of the day are fetched for
 * today's day of the year.
 */
@Suppress("UNCHECKED_CAST")
fun HomeViewModel.startLoading() {
    val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
    viewModelScope.launch { settings.city.collect(HomeFlowCollector(this@startLoading, 0) as FlowCollector<String?>) }
    viewModelScope.launch { settings.country.collect(HomeFlowCollector(this@startLoading, 1) as FlowCollector<String?>) }
    viewModelScope.launch { verse.value = runCatching { dataSource.verseOfTheDay(day) } }
    viewModelScope.launch { hadith.value = runCatching { dataSource.hadithOfTheDay(day) } }
}

/** Finds the city and country of the location and keeps them in the settings. */
fun HomeViewModel.loadAddress(context: Context, location: Location) {
    viewModelScope.launch {
        val address = withContext(Dispatchers.IO) {
            suspendCancellableCoroutine<Address?> {
                Geocoder(context).lookupAddress(location.latitude, location.longitude, AddressLookupCallback(it, 2))
            }
        }
        if (address != null) settings.saveAddress(address.locality, address.countryName)
    }
}

/** What a boxed Result holds, as the Java handlers read it: the value, or the Throwable it failed with. */
fun valueOrError(result: Any): Any? = (result as Result<*>).fold({ it }, { it })
