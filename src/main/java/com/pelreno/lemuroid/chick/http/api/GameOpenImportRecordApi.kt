package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

/**
 * Same path as GameOpenRecordApi, but identifies the game by rom_md5 and name.
 */
class GameOpenImportRecordApi(
    //rom_md5: 游戏的本地rommd5
    val rom_md5: String,
    //game_name: 游戏的游戏名
    val game_name: String,
    //emulator_type: 导入的模拟器uid
    val emulator_type: String,
    //device: 设备类型
    val device: String
) : IRequestApi {
    override fun getApi(): String {
        return "userLog/gameOpenRecord"
    }
}
