/*
 * Gson model of a timezone and coordinates; each field stays null when its key is absent.
 */
package com.selronor.digitalcompass.repo.remote.response

import com.google.gson.annotations.SerializedName

data class MetaResponse(
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null
)
