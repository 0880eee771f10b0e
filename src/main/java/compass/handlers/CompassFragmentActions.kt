/*
 * Turns callbacks from the compass page into UI and sensor work through one function object whose
 * constructor integer picks the branch. A location registers the page for accelerometer and
 * magnetic-field updates. A rotation target turns the dial or the north indicator. A
 * sensor-availability flag drives vibration, a beep and the active icon's tint. Clicks toggle the
 * stored vibration or beep preference. Shared state is the page's fields, its view model's
 * calibrating and sensorAvailable values, and the preference keys in AppPreferences.
 */
package compass.handlers

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import app.ui.AppPreferences
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.data.model.RotationTarget
import com.selronor.digitalcompass.presentation.fragment.pages.CompassFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vibration.VibrationHelper

/**
 * Callbacks of [CompassFragment], selected by [kind].
 */
class CompassFragmentActions(private val fragment: CompassFragment, private val kind: Int) : Function1<Any?, Any> {

    /**
     * Every branch returns Unit, so the Any result carries no data. The value is cast according to
     * kind, so a value of the wrong type for that kind throws a ClassCastException. Kind 4 and
     * every other kind both reach handleClick, which checks kind again to choose what to toggle.
     */
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            (value as Location?)?.let { location ->
                fragment.currentLocation = location
                fragment.sensorManager = fragment.getContext()?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                // Both sensors use the fastest rate, and the page itself is the listener.
                // Registration repeats each time a non-null location arrives.
                fragment.sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { sensor ->
                    fragment.sensorManager?.registerListener(fragment, sensor, SensorManager.SENSOR_DELAY_FASTEST)
                }
                fragment.sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let { sensor ->
                    fragment.sensorManager?.registerListener(fragment, sensor, SensorManager.SENSOR_DELAY_FASTEST)
                }
            }
            Unit
        }
        1 -> {
            updateRotation(value as RotationTarget)
            Unit
        }
        2 -> {
            updateQiblaRotation(value as RotationTarget)
            Unit
        }
        3 -> {
            handleSensorAvailability(value as Boolean)
            Unit
        }
        4 -> {
            handleClick(value as View)
            Unit
        }
        else -> {
            handleClick(value as View)
            Unit
        }
    }

    private fun updateRotation(target: RotationTarget) {
        fragment.binding.dialImage.rotation = target.to
    }

    private fun updateQiblaRotation(target: RotationTarget) {
        fragment.binding.northIndicator.rotation = target.to
    }

    private fun handleSensorAvailability(isAvailable: Boolean) {
        val rotationMatrix = CompassFragment.rotationMatrix
        val iconColor = if (isAvailable) {
            val preferences = AppPreferences.prefs
            if (preferences.getBoolean("CAN_VIBRATE", true) && !fragment.viewModel.calibrating.value!!) {
                // VibratorManager exists from API 31. Older devices get the Vibrator service
                // directly.
                val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (fragment.getContext()?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
                } else {
                    @Suppress("DEPRECATION")
                    fragment.getContext()?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                }
                // VibrationEffect needs API 26, so older devices get a fixed 200 ms vibration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationHelper.defaultEffect())
                } else {
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(200L)
                }
                fragment.viewModel.calibrating.value = true
            }
            // A beep needs CAN_BEEP, which counts as false when unset, a stored
            // location-permission flag, and sensorAvailable false.
            if (preferences.getBoolean("CAN_BEEP", false) && !fragment.viewModel.sensorAvailable.value!! &&
                preferences.getBoolean("IS_LOCATION_PERMISSION_GRANTED", false)) {
                try {
                    // playBeep waits 100 ms on the IO dispatcher and catches its own errors. This
                    // try only covers launching the coroutine and posting the value.
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        playBeep(fragment)
                    }
                    fragment.viewModel.sensorAvailable.postValue(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ContextCompat.getColor(fragment.requireContext(), R.color.green)
        } else {
            // Clearing both flags lets the next availability vibrate and beep again.
            fragment.viewModel.calibrating.value = false
            fragment.viewModel.sensorAvailable.value = false
            ContextCompat.getColor(fragment.requireContext(), R.color.unselected)
        }
        fragment.binding.activeIcon.setColorFilter(iconColor)
    }

    private fun handleClick(view: View) {
        // Example: CAN_VIBRATE unset reads true, so the first click stores false and shows the
        // vibration-off icon. CAN_BEEP unset reads false, so the first beep click stores true and
        // shows unmute.
        if (kind == 4) {
            view.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.click_anim))
            val preferences = AppPreferences.prefs
            if (preferences.getBoolean("CAN_VIBRATE", true)) {
                preferences.edit { putBoolean("CAN_VIBRATE", false) }
                fragment.binding.vibrationIcon.setImageDrawable(
                    ContextCompat.getDrawable(fragment.context, R.drawable.ic_vibration_off))
            } else {
                preferences.edit { putBoolean("CAN_VIBRATE", true) }
                fragment.binding.vibrationIcon.setImageDrawable(
                    ContextCompat.getDrawable(fragment.context, R.drawable.ic_vibration_on))
            }
        } else {
            view.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.click_anim))
            val preferences = AppPreferences.prefs
            if (preferences.getBoolean("CAN_BEEP", false)) {
                preferences.edit { putBoolean("CAN_BEEP", false) }
                fragment.binding.beepIcon.setImageDrawable(
                    ContextCompat.getDrawable(fragment.context, R.drawable.ic_mute))
            } else {
                preferences.edit { putBoolean("CAN_BEEP", true) }
                fragment.binding.beepIcon.setImageDrawable(
                    ContextCompat.getDrawable(fragment.context, R.drawable.ic_unmute))
            }
        }
    }
}
