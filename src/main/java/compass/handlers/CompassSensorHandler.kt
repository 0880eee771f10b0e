package compass.handlers

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.data.model.RotationTarget
import com.selronor.digitalcompass.presentation.fragment.pages.ArrowCompassFragment

/**
 * Callbacks of [ArrowCompassFragment]: [kind] 0 takes a location, 1 a rotation target and
 * any other value whether the arrow is active.
 */
class CompassSensorHandler(private val arrowFragment: ArrowCompassFragment, private val kind: Int) : Function1<Any?, Any> {

    /**
     * Always returns Unit. value must have the type its kind expects or the cast throws.
     */
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            (value as Location?)?.let { location ->
                arrowFragment.location = location
                arrowFragment.sensorManager = arrowFragment.getContext()?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                // Accelerometer and magnetic field readings both go to the fragment at the fastest
                // rate. A missing sensor is skipped, and a null location registers nothing.
                arrowFragment.sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { sensor ->
                    arrowFragment.sensorManager?.registerListener(arrowFragment, sensor, SensorManager.SENSOR_DELAY_FASTEST)
                }
                arrowFragment.sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let { sensor ->
                    arrowFragment.sensorManager?.registerListener(arrowFragment, sensor, SensorManager.SENSOR_DELAY_FASTEST)
                }
            }
            Unit
        }
        1 -> {
            val target = value as RotationTarget
            arrowFragment.binding.arrowImage.rotation = target.to
            Unit
        }
        else -> {
            if (value as Boolean) {
                arrowFragment.binding.arrowImage.setImageDrawable(
                    ContextCompat.getDrawable(arrowFragment.context, R.drawable.qibla_arrow_active))
            } else {
                // Turning inactive also clears the view model's calibrating flag.
                arrowFragment.binding.arrowImage.setImageDrawable(
                    ContextCompat.getDrawable(arrowFragment.context, R.drawable.qibla_arrow))
                arrowFragment.costumeViewModel.calibrating.value = false
            }
            Unit
        }
    }
}
