package com.selronor.digitalcompass.data.model

/**
 * A date in one calendar: yearDesignation is "AD" for the Gregorian and "AH" for the Hijri form.
 */
data class DateSchedule(
    val day: Int,
    val month: Int,
    val monthDesignation: String,
    val year: Int,
    val yearDesignation: String,
    val weekday: String,
    val date: String,
    val holidays: List<String>,
) {
    companion object {
        @JvmField
        val EMPTY = DateSchedule(0, 0, "", 0, "", "", "", emptyList())
    }
}
