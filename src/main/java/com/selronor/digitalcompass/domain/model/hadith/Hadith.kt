/*
 * Holds one hadith in English, Urdu and Arabic, with headings, narrators, status and its nested
 * book and chapter.
 */
package com.selronor.digitalcompass.domain.model.hadith

/**
 * bookSlug also appears inside both the nested book and chapter objects.
 */
data class Hadith(
    val id: Int,
    val hadithNumber: String,
    val englishNarrator: String,
    val hadithEnglish: String,
    val hadithUrdu: String,
    val urduNarrator: String,
    val hadithArabic: String,
    val headingArabic: String,
    val headingUrdu: String,
    val headingEnglish: String,
    val chapterId: String,
    val bookSlug: String,
    val volume: String,
    val status: String,
    val book: HadithBook,
    val chapter: HadithChapter,
)
