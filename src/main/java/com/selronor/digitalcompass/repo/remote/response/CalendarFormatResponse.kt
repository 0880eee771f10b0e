/*
 * Gson model of one calendar's view of a date, used for both the hijri and gregorian fields of
 * DateResponse; absent keys stay null.
 */
package com.selronor.digitalcompass.repo.remote.response

import com.google.gson.annotations.SerializedName

data class CalendarFormatResponse(
    @SerializedName("date") val date: String? = null,
    @SerializedName("month") val monthResponse: MonthResponse? = null,
    @SerializedName("year") val year: String? = null,
    @SerializedName("format") val format: String? = null,
    @SerializedName("weekday") val weekdayResponse: WeekdayResponse? = null,
    @SerializedName("day") val day: String? = null,
    @SerializedName("holidays") val holidays: List<String>? = null
)
