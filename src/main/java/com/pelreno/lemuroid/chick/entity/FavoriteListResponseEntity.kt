/*
 * Holds one page of favorites parsed by Gson, with a total count and a flag for another page.
 */
package com.pelreno.lemuroid.chick.entity

import com.google.gson.annotations.SerializedName

/**
 * Callers must handle a null collectList.
 */
data class FavoriteListResponseEntity(
    // 收藏列表
    @SerializedName("collect_list")
    val collectList: List<FavoriteListBean>?,
    // 全部数量
    val count: Int,
    // 是否还有下一页
    @SerializedName("has_next")
    val hasNext: Boolean,
)
