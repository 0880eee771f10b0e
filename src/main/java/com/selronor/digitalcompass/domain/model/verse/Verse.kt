/*
 * Holds one verse as Gson parses it: id, number, key, the Arabic text read from the text_uthmani
 * key, and its list of Translation entries.
 */
package com.selronor.digitalcompass.domain.model.verse

import com.google.gson.annotations.SerializedName

data class Verse(
    @field:SerializedName("id")val id: Int,
    @field:SerializedName("verse_number")val verseNumber: Int,
    @field:SerializedName("verse_key")val verseKey: String,
    @field:SerializedName("text_uthmani")val textArabic: String,
    @field:SerializedName("translations")val translations: List<Translation>
)
