/*
 * Marks one game as collected. gameUid is renamed so the parameter key is game_uid.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 收藏游戏
 * @param gameUid 游戏UID
 */
class FavoriteApi(@HttpRename("game_uid") val gameUid : String) : IRequestApi {

    override fun getApi(): String {
        return "collection/gameCollect"
    }
}
