package com.selronor.digitalcompass.repo.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Gson model for one day's times, as "HH:mm (zone)" strings; missing keys stay null.
 */
data class TimingResponse(
    @SerializedName("Imsak") val imsak: String? = null,
    @SerializedName("Fajr") val fajr: String? = null,
    @SerializedName("Sunrise") val sunrise: String? = null,
    @SerializedName("Dhuhr") val dhuhr: String? = null,
    @SerializedName("Asr") val asr: String? = null,
    @SerializedName("Maghrib") val maghrib: String? = null,
    @SerializedName("Isha") val isha: String? = null
)
