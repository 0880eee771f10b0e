/*
 * Gson model of a date as readable text, a timestamp string, and hijri and gregorian breakdowns;
 * absent keys stay null.
 */
package com.selronor.digitalcompass.repo.remote.response

import com.google.gson.annotations.SerializedName

data class DateResponse(
    @SerializedName("readable") val readable: String? = null,
    @SerializedName("hijri") val hijri: CalendarFormatResponse? = null,
    @SerializedName("gregorian") val gregorian: CalendarFormatResponse? = null,
    @SerializedName("timestamp") val timestamp: String? = null
)
