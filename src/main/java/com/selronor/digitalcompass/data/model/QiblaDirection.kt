/*
 * Holds compass and needle angles plus whether the device faces the Qibla.
 */
package com.selronor.digitalcompass.data.model

data class QiblaDirection(
    val compassAngle: Float,
    val needleAngle: Float,
    val isFacingQibla: Boolean,
)
