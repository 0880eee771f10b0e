package sensors

import android.content.SharedPreferences
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import enums.Orientation
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.sign
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Turns accelerometer readings into the level's values: finds the orientation, takes a reading as
 * that orientation's calibration when asked, and hands the calibrated values to [listener].
 */
class LevelSensorHelper : SensorEventListener {
    companion object {
        var instance: LevelSensorHelper? = null

        /** Within this many degrees of its calibrated zero the device counts as level. */
        const val LEVEL_TOLERANCE = 0.1f
    }

    var listening = false
    var sensorManager: SensorManager? = null
    var supported: Boolean? = null

    /** While set, the next reading becomes the calibration of its orientation, saved to [preferences]. */
    var calibrating = false
    var preferences: SharedPreferences? = null

    val pitchCalibration = FloatArray(Orientation.values().size)
    val rollCalibration = FloatArray(Orientation.values().size)
    val balanceCalibration = FloatArray(Orientation.values().size)

    /** Whether the last reading was level, within [LEVEL_TOLERANCE] of the calibration. */
    var isUpright = false
    var listener: LevelListener? = null

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        // The same angles LevelActivity computes from the values it is handed.
        val pitch = degrees(atan(x / hypot(y, z)))
        val roll = degrees(atan(y / hypot(x, z)))
        val orientation = Orientation.of(pitch, roll)
        // Balance is the turn in the screen's plane away from the edge the device stands on.
        val balance = degrees(
            when (orientation) {
                Orientation.TOP -> atan2(x, y)
                Orientation.BOTTOM -> atan2(-x, -y)
                Orientation.LEFT -> atan2(-y, x)
                Orientation.RIGHT -> atan2(y, -x)
                Orientation.LANDING -> 0f
            }
        )
        val i = orientation.ordinal

        // Calibration is kept as the offset from the orientation's own angles, so a calibrated
        // reading stays in its orientation.
        if (calibrating) {
            calibrating = false
            pitchCalibration[i] = pitch - orientation.pitch
            rollCalibration[i] = roll - orientation.roll
            balanceCalibration[i] = balance
            preferences?.edit()
                ?.putFloat("pitch." + orientation.name, pitchCalibration[i])
                ?.putFloat("roll." + orientation.name, rollCalibration[i])
                ?.putFloat("balance." + orientation.name, balance)
                ?.apply()
        }

        val calibratedPitch = pitch - pitchCalibration[i]
        val calibratedRoll = roll - rollCalibration[i]
        val calibratedBalance = balance - balanceCalibration[i]
        isUpright = if (orientation == Orientation.LANDING) {
            abs(calibratedPitch) < LEVEL_TOLERANCE && abs(calibratedRoll) < LEVEL_TOLERANCE
        } else {
            abs(calibratedBalance) < LEVEL_TOLERANCE
        }

        // A gravity vector of the same length whose pitch and roll are the calibrated angles.
        val g = sqrt(x * x + y * y + z * z)
        val cx = g * sin(Math.toRadians(calibratedPitch.toDouble())).toFloat()
        val cy = g * sin(Math.toRadians(calibratedRoll.toDouble())).toFloat()
        val cz = sign(z) * sqrt(maxOf(0f, g * g - cx * cx - cy * cy))
        listener?.valuesUpdated(cx, cy, cz, calibratedBalance, degrees(atan2(x, y)))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private fun degrees(radians: Float) = Math.toDegrees(radians.toDouble()).toFloat()
}
