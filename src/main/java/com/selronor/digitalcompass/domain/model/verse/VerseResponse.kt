package com.selronor.digitalcompass.domain.model.verse

import u9.b_2

/**
 * Wraps exactly one non-null Verse under the annotation value "verse".
 */
data class VerseResponse(
    @field:b_2("verse")val verse: Verse
)
