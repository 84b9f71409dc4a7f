/*
 * Both fields have defaults, so a no-argument instance has a null userID and removed false.
 */
package com.pelreno.lemuroid.chick.event

data class ImFriendChangedEvent(
    val userID: String? = null,
    val removed: Boolean = false
)
