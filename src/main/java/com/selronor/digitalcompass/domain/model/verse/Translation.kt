package com.selronor.digitalcompass.domain.model.verse

import u9.b_2

/**
 * One translation entry of a verse, with its resource id and text.
 */
data class Translation(
    @field:b_2("resource_id")val resourceId: Int,
    @field:b_2("text")val text: String
)
