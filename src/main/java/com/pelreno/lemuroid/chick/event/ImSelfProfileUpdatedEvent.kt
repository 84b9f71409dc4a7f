/*
 * Data class pairing a nickname and face URL, either of which may be null.
 */
package com.pelreno.lemuroid.chick.event

data class ImSelfProfileUpdatedEvent(
    val nickName: String?,
    val faceUrl: String?,
)
