/*
 * Immutable record whose equality and hashCode cover all ten fields, as a data class.
 */
package com.pelreno.lemuroid.chick.entity

data class AdvertiseEntity(
    val id: Int,
    val title: String,
    val status: Int,
    val resource_url: String,
    val jump_url: String,
    val standing_time: Int,
    val device: String,
    val updatetime: Int,
    val createtime: Int,
    val no: String
)
