/*
 * Data class holding a single message ID, with value-based equality and copy.
 */
package com.pelreno.lemuroid.chick.event

data class ImMessageRevokedEvent(
    val msgID: String,
)
