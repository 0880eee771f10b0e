/*
 * Holds a location and a time zone string that go together.
 */
package com.selronor.digitalcompass.data.model

data class MetaSchedule(
    val latitude: Double,
    val longitude: Double,
    val timeZone: String
)
