/*
 * Holds one selectable language with its names, code and selection flag.
 */
package com.selronor.digitalcompass.domain.model

data class LanguageModel(
    val languageName: String,
    val languageLocalName: String,
    val languageCode: String,
    val isSelected: Boolean = false
)
