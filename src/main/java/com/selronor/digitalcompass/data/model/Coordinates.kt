/*
 * Immutable pair of latitude and longitude in double precision.
 */
package com.selronor.digitalcompass.data.model

data class Coordinates(val latitude: Double, val longitude: Double)
