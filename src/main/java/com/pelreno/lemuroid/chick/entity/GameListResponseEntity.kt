/*
 * One page of game list results: a count, a has_next flag and the entries.
 */
package com.pelreno.lemuroid.chick.entity

import com.google.gson.annotations.SerializedName

data class GameListResponseEntity(
    val count: Int,
    @SerializedName("has_next")
    val hasNext: Boolean,
    val list: List<GameListDataBean>
)
