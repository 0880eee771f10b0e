/*
 * Carries one verse translation, filled by Gson from the JSON keys resource_id and text.
 */
package com.selronor.digitalcompass.domain.model.verse

import com.google.gson.annotations.SerializedName

data class Translation(
    @field:SerializedName("resource_id")val resourceId: Int,
    @field:SerializedName("text")val text: String
)
