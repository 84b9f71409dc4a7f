/*
 * Topic search request: keyword, page and page_size, which defaults to 10, go to topic/topicList.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

class TopicsApi(/**
 * 搜索
 */
    val keyword: String,
    val page: Int,
    val page_size: Int = 10
) : IRequestApi {

    override fun getApi(): String {
        return "topic/topicList"
    }

}
