package naming

import enums.Orientation

/** Names of the orientations, as used in the calibration keys. */
object EnumNames {
    fun nameOf(orientation: Orientation): String = orientation.name
}
