/*
 * Requests a page of games for one topic; pageSize and topicUid are sent under snake_case keys via
 * @HttpRename.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class TopicsDetailsApi(
    val page: Int,
    @HttpRename("page_size")
    val pageSize: Int = 10,
    @HttpRename("topic_uid")
    val topicUid: String? = "101"
) : IRequestApi {

    override fun getApi(): String {
        return "topic/topicGame"
    }

}
