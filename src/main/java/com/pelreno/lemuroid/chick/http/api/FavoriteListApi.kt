/*
 * Requests one page of collected games. When the caller passes only page, page_size defaults to
 * 10.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 我的收藏列表
 */
class FavoriteListApi(@HttpRename("page") val page : Int,@HttpRename("page_size") val pageSize : Int = 10) : IRequestApi {

    override fun getApi(): String {
        return "collection/gameList"
    }
}
