package app.callbacks

import androidx.activity.result.ActivityResultCallback
import app.ui.AppPreferences

/**
 * The answer to a location-permission request (kind 15: the home screen's): whether location was
 * granted is kept under IS_LOCATION_PERMISSION_GRANTED, which the start-up screens read.
 */
class ResultCallback(@Suppress("unused") private val kind: Int) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        AppPreferences.prefs.edit().putBoolean("IS_LOCATION_PERMISSION_GRANTED", result.values.any { it }).apply()
    }
}
