/*
 * Pairs a gold task's id with its is_final flag, both stored as Int.
 */
package com.pelreno.lemuroid.chick.entity

data class GoldTask (
    val id:Int,
    val is_final:Int
)
