package com.selronor.digitalcompass.repo.remote.response

import com.google.gson.annotations.SerializedName

/** Gson model of the calendar service's answer: one ScheduleResponse a day of the month. */
data class CalendarResponse(
    @SerializedName("data") val data: List<ScheduleResponse>? = null
)
