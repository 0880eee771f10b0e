package com.selronor.digitalcompass.domain.model.verse

import u9.b_2

/**
 * The property textArabic carries the annotation value "text_uthmani"; rename both together.
 */
data class Verse(
    @field:b_2("id")val id: Int,
    @field:b_2("verse_number")val verseNumber: Int,
    @field:b_2("verse_key")val verseKey: String,
    @field:b_2("text_uthmani")val textArabic: String,
    @field:b_2("translations")val translations: List<Translation>
)
