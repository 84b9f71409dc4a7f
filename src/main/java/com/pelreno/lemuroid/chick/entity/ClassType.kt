/*
 * A numeric id and name with a mutable selected flag, initially false.
 */
package com.pelreno.lemuroid.chick.entity

data class ClassType(
    val id: Int,
    val name: String,
    var selected: Boolean = false
)
