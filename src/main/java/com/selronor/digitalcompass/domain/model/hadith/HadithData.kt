/*
 * Wraps a list of hadiths; HadithResponse nests it under the hadiths key.
 */
package com.selronor.digitalcompass.domain.model.hadith

data class HadithData(
    val data: List<Hadith>
)
