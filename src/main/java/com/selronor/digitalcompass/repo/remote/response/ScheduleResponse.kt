package com.selronor.digitalcompass.repo.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Gson model for one day of the prayer-times calendar; missing keys stay null.
 */
data class ScheduleResponse(
    @SerializedName("timings") val timingResponse: TimingResponse? = null,
    @SerializedName("date") val dateResponse: DateResponse? = null,
    @SerializedName("meta") val metaResponse: MetaResponse? = null
)
