package enums

/** How the device lies: flat on its back, or standing on one of its edges, with its level angles. */
enum class Orientation(val pitch: Float, val roll: Float) {
    LANDING(0f, 0f), TOP(0f, 90f), LEFT(90f, 0f), BOTTOM(0f, -90f), RIGHT(-90f, 0f);

    companion object {
        /** The orientation for a pitch and roll in degrees: past 45° the device stands on an edge. */
        @JvmStatic
        fun of(pitch: Float, roll: Float): Orientation = when {
            roll > 45 -> TOP
            roll < -45 -> BOTTOM
            pitch > 45 -> LEFT
            pitch < -45 -> RIGHT
            else -> LANDING
        }
    }
}
