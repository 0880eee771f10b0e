package sensors

/** Receives the accelerometer values from LevelSensorHelper, with its calibration applied. */
interface LevelListener {
    fun valuesUpdated(x: Float, y: Float, z: Float, oY: Float, oXY: Float)
}
