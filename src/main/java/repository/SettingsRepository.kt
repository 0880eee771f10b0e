package repository

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The home screen's settings, kept in the preferences file [FILE]: the address of the verse and
 * hadith server ([SERVER_URL], set by whoever starts the app with its server), and the last city
 * and country found for the device, shown until a new location comes.
 */
class SettingsRepository(context: Context) {
    private val prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
    private val _city = MutableStateFlow(prefs.getString(CITY, null))
    private val _country = MutableStateFlow(prefs.getString(COUNTRY, null))
    val city: StateFlow<String?> = _city
    val country: StateFlow<String?> = _country

    val serverUrl: String? get() = prefs.getString(SERVER_URL, null)

    fun saveAddress(city: String?, country: String?) {
        prefs.edit().putString(CITY, city).putString(COUNTRY, country).apply()
        _city.value = city
        _country.value = country
    }

    companion object {
        const val FILE = "home_settings"
        const val SERVER_URL = "server_url"
        private const val CITY = "city"
        private const val COUNTRY = "country"
    }
}
