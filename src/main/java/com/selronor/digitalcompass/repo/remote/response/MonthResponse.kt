/*
 * Gson model of a month's number with its en and ar names, each null when missing.
 */
package com.selronor.digitalcompass.repo.remote.response

import com.google.gson.annotations.SerializedName

data class MonthResponse(
    @SerializedName("number") val number: Int? = null,
    @SerializedName("en") val en: String? = null,
    @SerializedName("ar") val ar: String? = null
)
