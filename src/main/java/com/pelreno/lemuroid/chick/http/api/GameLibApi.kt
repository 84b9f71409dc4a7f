package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

/**
 * 用户游戏库游玩记录
 * @param game_uid string required 游戏UID
 * @param device string  手机设备
 * @param is_delete 是否删除游戏 0 不删除 （默认）1 删除
 */
class GameLibApi(val game_uid: String,val device: String,val is_delete: Int = 0) : IRequestApi {
    /**
     * is_delete defaults to 0, which keeps the game. Pass 1 to delete it.
     */
    override fun getApi(): String {
        return "userLog/gameLib"
    }
}
