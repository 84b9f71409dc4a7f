/*
 * Requests one page of a home section's list from game/homeSectionList; pageSize is sent under the
 * key page_size.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class SectionListApi(
    val section_uid: String,
    val page: Int? = null,
    @HttpRename("page_size")
    val pageSize: Int? = null
) : IRequestApi {

    override fun getApi(): String {
        return "game/homeSectionList"
    }

}
