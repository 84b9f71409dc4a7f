/*
 * A GameListDataBean list with section name, uid and integer has_more.
 */
package com.pelreno.lemuroid.chick.entity

data class Content(
    val list: List<GameListDataBean>,
    val section_name: String,
    val section_uid: String,
    val has_more: Int
)
