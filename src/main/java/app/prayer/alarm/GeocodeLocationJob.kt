/*
 * Turns a device location into two reverse-geocoding results and stores them in PrayersViewModel,
 * one in locationState and one in detailedAddressState. geocodeLocationJob suspends on each lookup
 * in turn. The Geocoder call reports back through an AddressLookupCallback, which resumes the
 * suspended coroutine with the value that is then assigned. GeocodeLocationJob wraps the function
 * as a suspend lambda over a CoroutineScope so it can be launched, and it ignores its completion
 * argument.
 */
package app.prayer.alarm

import android.content.Context
import android.location.Geocoder
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersViewModel
import app.ui.AddressLookupCallback
import java.util.Locale
import kotlinx.coroutines.suspendCancellableCoroutine
import app.util.lookupAddress
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reverse-geocodes [location] twice and publishes each lookup result to its own state. */
internal suspend fun geocodeLocationJob(
    viewModel: PrayersViewModel,
    context: Context,
    location: Location,
) {
    // The second lookup starts only after this one resumes, so locationState is written before
    // detailedAddressState. If the coroutine is cancelled while suspended,
    // suspendCancellableCoroutine throws CancellationException and neither later assignment runs.
    viewModel.locationState.value =
        suspendCancellableCoroutine { cont ->
            val latLng = LatLng(location.latitude, location.longitude)
            (Geocoder::lookupAddress)(
                Geocoder(context, Locale.getDefault()),
                latLng.D,
                latLng.E,
                AddressLookupCallback(cont, 0)
            )
        }

    // The coordinates are the same, but the callback gets a different second argument and the
    // result goes to detailedAddressState.
    viewModel.detailedAddressState.value =
        suspendCancellableCoroutine { continuation ->
            val latLng = LatLng(location.latitude, location.longitude)
            (Geocoder::lookupAddress)(
                Geocoder(context, Locale.getDefault()),
                latLng.D,
                latLng.E,
                AddressLookupCallback(continuation, 1)
            )
        }
}

/** The job as PrayersViewModel launches it; the completion is the coroutine's own. */
class GeocodeLocationJob(
    private val viewModel: PrayersViewModel,
    private val context: Context,
    private val location: Location,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the work runs in whichever scope launches this object.
     */
    override suspend fun invoke(scope: CoroutineScope) = geocodeLocationJob(viewModel, context, location)
}
