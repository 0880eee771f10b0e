/*
 * Top-level reply with a status code, message and payload; Gson fills hadithData from the JSON key
 * hadiths.
 */
package com.selronor.digitalcompass.domain.model.hadith

import com.google.gson.annotations.SerializedName

data class HadithResponse(
    val status: Int,
    val message: String,
    @SerializedName("hadiths")
    val hadithData: HadithData
)
