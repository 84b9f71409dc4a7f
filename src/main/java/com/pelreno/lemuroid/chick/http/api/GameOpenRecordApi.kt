/*
 * Describes a request to userLog/gameOpenRecord that carries a game uid and a device type.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

class GameOpenRecordApi(
    //游戏uid
    val game_uid: String,
    //设备类型
    val device: String
) : IRequestApi {
    override fun getApi(): String {
        return "userLog/gameOpenRecord"
    }
}
