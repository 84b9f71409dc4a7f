/*
 * Pairs a conversationID with a pinned flag, and data-class equality compares both fields.
 */
package com.pelreno.lemuroid.chick.event

data class ImConversationPinChangedEvent(
    val conversationID: String,
    val pinned: Boolean
)
