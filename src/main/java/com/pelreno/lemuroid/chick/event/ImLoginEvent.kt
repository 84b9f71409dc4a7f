/*
 * Data class wrapping one login flag, compared by value through generated equals.
 */
package com.pelreno.lemuroid.chick.event

data class ImLoginEvent(
    val isLogin: Boolean
)
