/*
 * Wraps the single verse object that Gson reads from a reply's verse key.
 */
package com.selronor.digitalcompass.domain.model.verse

import com.google.gson.annotations.SerializedName

data class VerseResponse(
    @field:SerializedName("verse")val verse: Verse
)
