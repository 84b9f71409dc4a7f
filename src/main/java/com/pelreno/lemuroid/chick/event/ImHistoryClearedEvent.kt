/*
 * Data class holding one conversation ID, with equality and copy generated from it.
 */
package com.pelreno.lemuroid.chick.event

data class ImHistoryClearedEvent(
    val conversationID: String,
)
