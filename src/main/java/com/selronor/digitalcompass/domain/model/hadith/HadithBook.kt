/*
 * Describes a hadith collection and its writer; aboutWriter is the only nullable field.
 */
package com.selronor.digitalcompass.domain.model.hadith

data class HadithBook(
    val id: Int,
    val bookName: String,
    val writerName: String,
    val aboutWriter: String?,
    val writerDeath: String,
    val bookSlug: String
)
