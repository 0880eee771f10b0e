package callbacks

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.selronor.digitalcompass.presentation.fragment.pages.MapFragment

/**
 * The map page's last-location callback (variant 4, the only one): a known location becomes the
 * map's own position; null keeps the one it has.
 */
class FragmentCallback(private val fragment: MapFragment, @Suppress("UNUSED_PARAMETER") variant: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as Location?)?.let { fragment.location = LatLng(it.latitude, it.longitude) }
    }
}
