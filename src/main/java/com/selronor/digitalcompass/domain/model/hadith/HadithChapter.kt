/*
 * Names one chapter in English, Urdu and Arabic, linked to a collection by bookSlug.
 */
package com.selronor.digitalcompass.domain.model.hadith

data class HadithChapter(
    val id: Int,
    val chapterNumber: String,
    val chapterEnglish: String,
    val chapterUrdu: String,
    val chapterArabic: String,
    val bookSlug: String
)
