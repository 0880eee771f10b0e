/*
 * Holds two float values: a rotation start angle and end angle.
 */
package com.selronor.digitalcompass.data.model

data class RotationTarget(val from: Float, val to: Float)
