/*
 * Stored switches set the icons, and the view model's three LiveData values drive
 * CompassFragmentActions kinds 1 to 3. The device's last location goes to kind 0, after which
 * sensor events arrive in onSensorChanged. There each reading is filtered, the heading and the
 * Qibla bearing are worked out, and the previous and new angles go to the view model.
 * onDestroyView unregisters the listener and releases the player.
 */
package com.selronor.digitalcompass.presentation.fragment.pages

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ads.ResultForwarder
import app.ui.AppPreferences
import app.util.setOnClick
import com.google.android.gms.location.LocationServices
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.data.model.RotationTarget
import com.selronor.digitalcompass.databinding.FragmentCompassBinding
import compass.handlers.CompassFragmentActions
import observers.ObserverAdapter

/**
 * The Qibla screen's compass page. Once the device's last location is known, the accelerometer and
 * magnetometer turn the dial toward the Qibla and the north indicator toward north; facing the
 * Qibla (within 5°) lights the active icon, vibrates and beeps, each as switched (stored).
 */
class CompassFragment : Fragment(), SensorEventListener {
    val viewModel: CompassViewModel by viewModels()
    lateinit var binding: FragmentCompassBinding
    var sensorManager: SensorManager? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * Empty provider and 0,0 coordinates, so until a location is kept the Qibla bearing is
     * measured from 0,0.
     */
    var currentLocation = Location("")
    /** The attached page's context, which the page's actions read. */
    internal val context: Context get() = requireContext()
    /**
     * Smoothed last readings, three axes each, kept between events because the rotation matrix
     * needs both sensors' latest values.
     */
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var azimuth = 0f
    /**
     * Previous angles, passed as each RotationTarget's start so the views turn from where they
     * last were.
     */
    private var lastDial = 0f
    private var lastNorth = 0f

    companion object {
        @JvmField
        val rotationMatrix = FloatArray(9)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCompassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val preferences = AppPreferences.prefs
        binding.vibrationIcon.setImageResource(if (preferences.getBoolean("CAN_VIBRATE", true)) R.drawable.ic_vibration_on else R.drawable.ic_vibration_off)
        binding.beepIcon.setImageResource(if (preferences.getBoolean("CAN_BEEP", false)) R.drawable.ic_unmute else R.drawable.ic_mute)
        binding.vibrationIcon.setOnClick { CompassFragmentActions(this, 4)(it) }
        binding.beepIcon.setOnClick { CompassFragmentActions(this, 5)(it) }
        viewModel.currentRotation.observe(viewLifecycleOwner, ObserverAdapter(1, CompassFragmentActions(this, 1)))
        viewModel.targetRotation.observe(viewLifecycleOwner, ObserverAdapter(1, CompassFragmentActions(this, 2)))
        viewModel.compassActive.observe(viewLifecycleOwner, ObserverAdapter(1, CompassFragmentActions(this, 3)))

        val sensorService = requireContext().getSystemService(SensorManager::class.java)
        // A missing accelerometer or magnetometer shows a dialog that only its button closes; the
        // location request below still runs.
        if (sensorService.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null || sensorService.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            Dialog(requireActivity()).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCancelable(false)
                setContentView(R.layout.dialog_sensor_availibility)
                findViewById<Button>(R.id.btn_okay).setOnClick { dismiss() }
                show()
            }
        }
        // Kind 0 keeps the location and registers this page for both sensors.
        LocationServices.getFusedLocationProviderClient(requireContext()).lastLocation
            .addOnSuccessListener(ResultForwarder(6, CompassFragmentActions(this, 0)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Null when no sensor manager was kept, in which case nothing is unregistered.
        sensorManager?.unregisterListener(this)
        mediaPlayer?.release()
        // Cleared so a later view of this page starts without the released player.
        mediaPlayer = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Any other sensor type returns at once and updates nothing.
        val filtered = when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> gravity
            Sensor.TYPE_MAGNETIC_FIELD -> geomagnetic
            else -> return
        }
        ArrowCompassFragment.lowPass(filtered, event)
        // Without a rotation matrix (too little gravity yet) the azimuth keeps its last value.
        if (SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
            val orientation = SensorManager.getOrientation(rotationMatrix, FloatArray(3))
            // Orientation gives radians from -π to π; -90° becomes (-90 + 360) % 360 = 270.
            azimuth = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360) % 360
        }
        // bearingTo gives -180 to 180 degrees; -60 becomes 300.
        val qibla = (currentLocation.bearingTo(ArrowCompassFragment.locationService) + 360) % 360
        // Qibla 300 and heading 280 give 20; Qibla 10 and heading 350 give (10 − 350 + 360) % 360
        // = 20.
        val relativeBearing = (qibla - azimuth + 360) % 360
        // Counts as facing within 5° either way, so 3 and 357 are both aligned.
        val aligned = relativeBearing <= 5f || relativeBearing >= 355f
        // The north indicator turns by minus the heading so it keeps pointing north as the device
        // turns.
        viewModel.updateRotation(RotationTarget(lastDial, relativeBearing), RotationTarget(lastNorth, -azimuth), aligned)
        lastDial = relativeBearing
        lastNorth = -azimuth
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
