package compass.handlers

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
                // The page registers for its sensors itself when its view is created.
                arrowFragment.location = location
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
