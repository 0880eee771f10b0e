package callbacks

import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import app.util.LocationSettings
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
        } else if (!LocationSettings.isLocationEnabled(fragment.requireContext())) {
            LocationSettings.openLocationSettings(fragment.requireActivity(), 117)
        }
    }
}
