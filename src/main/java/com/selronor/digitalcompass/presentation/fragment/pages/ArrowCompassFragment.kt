/*
 * Shows a compass page that points toward the Kaaba. Accelerometer and magnetometer events are
 * smoothed and turned into a heading, and that heading is compared with the bearing from the
 * device's last known location to the Kaaba. Each sensor event pushes two from/to rotations and an
 * alignment flag into the view model, and its observers update the degree text and pass the values
 * to CompassSensorHandler. The location is fetched from the fused provider at creation or after
 * the permission prompt, and stays at zero coordinates until a fix arrives. On view creation the
 * page also shows a shared native ad when a network is active, and a blocking dialog when a sensor
 * is missing.
 */
package com.selronor.digitalcompass.presentation.fragment.pages

import adviews.NativeAdLayoutBinding
import ads.NativeAdManager
import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.data.model.RotationTarget
import com.selronor.digitalcompass.databinding.FragmentArrowCompassBinding
import kotlin.math.roundToInt
import placeholders.AdShimmerBinding
import app.util.reparent
import app.util.setOnClick
import app.ads.ResultForwarder
import compass.handlers.CompassSensorHandler

/**
 * The fragment is its own SensorEventListener: it registers in onViewCreated and unregisters in
 * onDestroyView.
 */
class ArrowCompassFragment : Fragment(), SensorEventListener {
    /**
     * onSensorChanged feeds this view model, and its LiveData drive the text and the handlers in
     * onViewCreated.
     */
    val costumeViewModel: CompassViewModel by viewModels()
    lateinit var binding: FragmentArrowCompassBinding
    internal lateinit var context: Context
    var sensorManager: SensorManager? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Starts at latitude and longitude 0 until fetchLastLocation delivers a non-null fix;
     * onSensorChanged measures the bearing from this value.
     */
    var location: Location = Location("")
    /**
     * Both vectors start as zeros and are filled in place by lowPass. While either is still zero,
     * getRotationMatrix returns false and azimuth keeps its previous value.
     */
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    /**
     * Heading in degrees, in the range [0, 360).
     */
    private var azimuth = 0f
    /**
     * The previous values are kept so that each update can send a from/to pair instead of a single
     * angle.
     */
    private var lastNegatedAzimuth = 0f
    private var lastRelativeBearing = 0f

    companion object {
        /**
         * Written on every sensor event and readable from outside the class.
         */
        @JvmField val rotationMatrix = FloatArray(9)
        private val inclinationMatrix = FloatArray(9)

        /** The Kaaba, toward which this page and the compass page turn. */
        internal val locationService = Location("service Provider")

        init {
            locationService.latitude = 21.422487 //lat and lon of the Kaaba
            locationService.longitude = 39.826206 //lat and lon of the Kaaba
        }

        /**
         * Exponential smoothing that keeps 97% of the old value and takes 3% of the new one, on
         * the first three readings of the event. Starting from 0 with a steady reading of 9.8, one
         * event gives 0.294, and about 23 events reach half of 9.8 (0.97^23 ≈ 0.5).
         */
        internal fun lowPass(gravity: FloatArray, me: SensorEvent) {
            gravity[0] = (0.97f * gravity[0] + (1 - 0.97f) * me.values[0])
            gravity[1] = (0.97f * gravity[1] + (1 - 0.97f) * me.values[1])
            gravity[2] = (0.97f * gravity[2] + (1 - 0.97f) * me.values[2])
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before either fetchLastLocation call below.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        //get location
        activity?.let { activity ->
            val onPermissionDenied = {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), 1
                )
            }
            val onPermissionGranted = {
                fetchLastLocation()
            }
            // The prompt opens only when both fine and coarse location are missing, so either
            // grant alone counts as permission.
            if (ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Request code 1; the answer arrives in onRequestPermissionsResult.
                onPermissionDenied()
            } else {
                onPermissionGranted()
            }
        }
        // Runs whichever branch was taken above, so with permission granted the last location is
        // requested twice.
        fetchLastLocation()
    }

    @SuppressLint("MissingPermission")
    private fun fetchLastLocation() {
        // lastLocation can yield null when the provider has no cached fix; the current location is
        // then left as it was.
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            if (location != null) {
                this.location = location
            }
        }
        // Kind 0 keeps the location.
        fusedLocationClient.lastLocation.addOnSuccessListener(ResultForwarder(5, CompassSensorHandler(this, 0)))
    }


    /**
     * Fades in on enter and out on exit whatever the transit or nextAnim, using the context stored
     * in onAttach.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        val animation = if (enter) android.R.anim.fade_in else android.R.anim.fade_out
        return AnimationUtils.loadAnimation(context, animation)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the stored binding is later written by the observers
        // and by onSensorChanged.
        binding = FragmentArrowCompassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // One call removes both the accelerometer and the magnetometer registration.
        sensorManager?.unregisterListener(this)
        // The ad is held by NativeAdManager, not by this fragment, so this destroys it for every
        // user of it, and the next user loads a new one.
        NativeAdManager.nativeAd?.destroy()
        // Clearing the reference makes the next onViewCreated find no ad and start a new load.
        NativeAdManager.nativeAd = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A cancelled prompt gives an empty grantResults array, so nothing is fetched.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant in the prompt that onCreate opened brings the fix that onCreate could not read.
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) fetchLastLocation()
    }


    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {

        val activity = requireActivity()

        // Only the transport of the active network is checked. If there is no active network, or
        // its transport is not cellular, Wi-Fi or Ethernet, result stays false and the ad frame is
        // hidden.
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(
            activeNetwork
        )
        var result = false

        if (capabilities != null) {
            result = when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                    true
                }

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")

                    true
                }

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                    true
                }

                else -> false
            }
        }

        if (!result) {
            binding.adFrame.visibility = View.GONE
        } else {
            binding.adFrame.visibility = View.VISIBLE

            // loading placeholder for the native ad
            val shimmer = AdShimmerBinding.inflate(activity.layoutInflater)

            // Clears earlier content so that the placeholder is the frame's only child.
            binding.adFrame.removeAllViews()

            binding.adFrame.reparent(shimmer.root)

            // The shimmer keeps running until showNativeAd replaces it.
            shimmer.root.startShimmer()

            // A preloaded ad is shown at once. Otherwise the callback is set before loadNativeAd
            // starts, so that a load which finishes early still reaches this page.
            if (NativeAdManager.nativeAd != null) {
                // Retrieve the preloaded ad and render it in the UI.
                showNativeAd(activity, binding.adFrame)
            } else {
                // load ad
                NativeAdManager.onNativeAdLoaded = { showNativeAd(activity, binding.adFrame) }
                NativeAdManager.loadNativeAd(
                    activity, activity.getString(R.string.admob_native_id_arrow)
                )
            }
        }

        // Initialize sensorManager; the page listens from here on, with or without a location fix.
        sensorManager = requireContextSensor()
        // Each sensor is registered only if the device has it, at the fastest rate, so
        // onSensorChanged runs very often.
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_FASTEST) }
        sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let { sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_FASTEST) }

        // A missing accelerometer or a missing magnetometer is enough to show the dialog; the rest
        // of the page still loads.
        val sensorAvailable =
            sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null && sensorManager?.getDefaultSensor(
                Sensor.TYPE_MAGNETIC_FIELD
            ) != null
        if (!sensorAvailable) {
            val dialog = Dialog(requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The window is checked for null before it gets a transparent background, so only the
            // content view is drawn.
            if (dialog.window != null) dialog.window!!.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            // Back and outside taps don't close the dialog; only the okay button does.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_sensor_availibility)
            val cancelBtnDialog = dialog.findViewById<Button>(R.id.btn_okay)
            cancelBtnDialog.setOnClick {
                dialog.dismiss()
            }
            dialog.show()
        }


        //update ui
        costumeViewModel.currentRotation.observe(viewLifecycleOwner) {
            // The text is built from the azimuth field at the moment the observer runs, not from
            // the posted value. A new handler of kind 1 is built for every rotation update.
            binding.tvDegreesCompass.text = "${azimuth.roundToInt()}".plus("°")
            CompassSensorHandler(this, 1).invoke(it)
        }

        costumeViewModel.compassActive.observe(viewLifecycleOwner) {
            // Kind 2 receives each change of the active state; kind 0 is used in
            // fetchLastLocation.
            CompassSensorHandler(this, 2).invoke(it)

        }

    }


    private fun requireContextSensor(): SensorManager {
        // requireContext throws if the fragment is not attached.
        return requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    private fun showNativeAd(
        activity: FragmentActivity, container: FrameLayout
    ) {
        container.visibility = View.VISIBLE

        // The ad is read when this method runs. If the shared ad was cleared before the load
        // callback fires, nothing is added and the shimmer stays.
        val nativeAd = NativeAdManager.nativeAd

        if (nativeAd != null) {
            // Inflate a layout and add it to the parent ViewGroup.

            val adView = NativeAdLayoutBinding.inflate(activity.layoutInflater)

            // Populate the ad view with the ad's assets.
            NativeAdManager.populateNativeAdView(nativeAd, adView)


            // Removes the shimmer before the ad view goes in.
            container.removeAllViews()

            container.reparent(adView.root)

        }
    }


    override fun onSensorChanged(me: SensorEvent?) {
        // Handles one event completely before the next. Each event refreshes only one of the two
        // vectors, and the heading is then recomputed from both.
        synchronized(this) {
            // low-pass filter on accelerometer and magnetometer data
            if (me?.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
                lowPass(gravity, me)
            }

            if (me?.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) {
                lowPass(geomagnetic, me)
            }

            if (SensorManager.getRotationMatrix(
                    rotationMatrix, inclinationMatrix, gravity, geomagnetic
                )
            ) {
                val orientation = FloatArray(3)
                SensorManager.getOrientation(rotationMatrix, orientation)
                // getOrientation gives radians in [-π, π]. Adding 360 and taking the remainder
                // maps -90° to 270° and leaves 90° as 90°.
                azimuth = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 0f + 360) % 360
            }

            // Calculate Qibla angle
            // Calculate the bearing from the device's location to the Qibla
            var qiblaAngle = location.bearingTo(locationService)

            // Normalize Qibla angle to [0, 360]
            if (qiblaAngle < 0.0f) {
                // bearingTo returns degrees in [-180, 180], so for example -30 becomes 330.
                qiblaAngle += 360f
            }

            // Calculate the relative bearing
            var relativeBearing = qiblaAngle - azimuth

            // Normalize relative bearing to [0, 360]
            if (relativeBearing < 0.0f) {
                // Both angles lie in [0, 360), so the difference lies in (-360, 360), and adding
                // 360 to a negative value puts it in [0, 360). With qibla 100 and azimuth 300,
                // -200 becomes 160.
                relativeBearing += 360f
            }

            // Despite its name, this range is 355 to 360, so together with 0 to 5 the page counts
            // as aligned within 5° on either side, for example at 357 or 3.
            val isBetweenTwo350AndTwo359 =
                relativeBearing.toDouble() in 355.0..360.0
            val isBetween0And1 = relativeBearing.toDouble() in 0.0..5.0

            val isAligned = isBetweenTwo350AndTwo359 || isBetween0And1

            if (isAligned) {
                binding.tvDegreesCompass.text = "${azimuth.roundToInt()}".plus("°")
            }

            // The first event pairs from 0. Angles are sent raw, so a move from 359 to 1 is sent
            // as exactly those two numbers.
            val currentRotation = RotationTarget(lastRelativeBearing, relativeBearing)
            lastRelativeBearing = relativeBearing

            // The needle turns by the negated heading, so a heading of 90 turns it to -90.
            val currentRotationNeedle = RotationTarget(lastNegatedAzimuth, -azimuth)
            lastNegatedAzimuth = -azimuth

            // Runs on every event, even when getRotationMatrix failed; the values are then
            // computed from the last azimuth.
            costumeViewModel.updateRotation(
                currentRotation, currentRotationNeedle, isAligned
            )
        }
    }

    /**
     * Accuracy reports are ignored, so readings from an uncalibrated magnetometer are used as they
     * come.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
