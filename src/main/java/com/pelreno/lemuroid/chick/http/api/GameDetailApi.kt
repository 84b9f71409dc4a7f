/*
 * Fetches details for one game. The rename to game_uid matches the property name, so the key sent
 * is unchanged.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 游戏详情接口
 * @param game_uid string required 游戏UID
 */
class GameDetailApi(@HttpRename("game_uid") val game_uid: String) : IRequestApi {
    override fun getApi(): String {
        return "game/gameDetail"
    }
}
