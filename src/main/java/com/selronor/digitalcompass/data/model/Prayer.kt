/*
 * Prayer time text with a mutable reminder flag; EMPTY shows "-".
 */
package com.selronor.digitalcompass.data.model

data class Prayer(
    val time: String,
    var isReminded: Boolean,
) {
    companion object {
        val EMPTY = Prayer("-", false)
    }
}
