package vibration

import android.os.VibrationEffect

/** The compass's vibration when it faces the Qibla: one 200 ms pulse, as on older devices. */
object VibrationHelper {
    fun defaultEffect(): VibrationEffect = VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE)
}
