/*
 * Pairs a conversationID with a muted flag, and data-class equality compares both fields.
 */
package com.pelreno.lemuroid.chick.event

data class ImConversationMuteChangedEvent(
    val conversationID: String,
    val muted: Boolean
)
