/*
 * Requests hot search words, sending type, which defaults to 1.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

//热门搜索
class HotKeywordApi(
    val type: Int? = 1,
) : IRequestApi {

    override fun getApi() = "hot/words"
}
