/*
 * Records that a game was started, identified by game_id, on the dedicated host. It sends the
 * caller's token with the language and device headers.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestServer
import com.pelreno.lemuroid.chick.utils.UserInfoUtils

/**
 * 游戏打开记录
 * @param game_id string required 游戏ID
 */
class GameH5OpenRecordApi(val token: String,val game_id: String) : IRequestServer,IRequestApi {
    override fun getApi(): String {
        return "game/start"
    }
    override fun getHost(): String {
        return  "https://service.example/api/"
    }
    /**
     * The token is taken from the constructor, not from UserInfoUtils.token as in DeepseekQApi.
     */
    @HttpHeader
    @HttpRename("Authori-zation")
    private  val authorization = token

    /**
     * The language is captured when the instance is built.
     */
    @HttpHeader
    @HttpRename("rust-lang")
    private val rustLang = UserInfoUtils.language
    @HttpHeader
    @HttpRename("Device-type")
    private val deviceType = "android"
}
