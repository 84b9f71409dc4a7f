/*
 * Data class carrying a group ID and name, plus a face URL that defaults to null.
 */
package com.pelreno.lemuroid.chick.event

data class ImGroupInfoUpdatedEvent(
    val groupID: String,
    val groupName: String,
    val faceUrl: String? = null,
)
