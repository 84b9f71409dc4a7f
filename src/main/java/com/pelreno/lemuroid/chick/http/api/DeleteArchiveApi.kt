package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

/**
 * 删除游戏存档
 * @param archive_ids string required 存档id
 */
class DeleteArchiveApi(val archive_ids: String) : IRequestApi {

    /**
     * archive_ids is sent as one string parameter, not as a list.
     */
    override fun getApi(): String {
        return "archive/deleteArchive"
    }
}
