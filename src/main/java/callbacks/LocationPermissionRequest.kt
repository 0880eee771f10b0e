package callbacks

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.location.LocationManagerCompat
import com.selronor.digitalcompass.presentation.fragment.QiblaFragment

/**
 * The Qibla screen's location requests: [mode] 0 asks for fine and coarse location; any other mode
 * (permission held) opens the location settings when location is off.
 */
class LocationPermissionRequest(private val fragment: QiblaFragment, private val mode: Int) {
    fun request() {
        if (mode == 0) {
            fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}
                .launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        } else if (!LocationManagerCompat.isLocationEnabled(fragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager)) {
            fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}
