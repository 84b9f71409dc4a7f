/*
 * Requests a game's archive list, optionally for one game_uid.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

/**
 * 游戏存档列表
 */
class ArchiveListApi(val game_uid: String? = null) : IRequestApi {

    override fun getApi(): String {
        return "archive/archiveList"
    }
}
