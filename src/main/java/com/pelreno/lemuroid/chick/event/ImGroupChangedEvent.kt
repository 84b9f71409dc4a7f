/*
 * Requires a groupID; the cleared and quit flags both default to false when omitted.
 */
package com.pelreno.lemuroid.chick.event

data class ImGroupChangedEvent(
    val groupID: String,
    val cleared: Boolean = false,
    val quit: Boolean = false
)
