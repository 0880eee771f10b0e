package com.selronor.digitalcompass.repo.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Gson model for the weekday of a calendar date, in English.
 */
data class WeekdayResponse(
    @SerializedName("en") val en: String? = null
)
