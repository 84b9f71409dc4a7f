/*
 * Describes a level: its id, name and level number, plus num.
 */
package com.pelreno.lemuroid.chick.entity

data class NextLevel(
    val id: Int,
    val level_name: String,
    val level_num: Int,
    val num: Int
)
