/*
 * Builds the game/start request against its own host rather than the default one, sending game_id
 * and attaching three headers from private fields. Their initializers run when the object is
 * constructed, so the token and the language are fixed at that moment.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestServer
import com.pelreno.lemuroid.chick.utils.UserInfoUtils

class GameRunRecordApi(
    val token: String = "",
    //游戏id
    val game_id: String
) : IRequestServer, IRequestApi {
    override fun getApi(): String {
        return "game/start"
    }

    override fun getHost(): String {
        return "https://forum-api.example/api/"
    }

    @HttpHeader
    @HttpRename("Authori-zation")
    private val authorization = token
    @HttpHeader
    @HttpRename("rust-lang")
    private val rustLang = UserInfoUtils.getLanguage()
    @HttpHeader
    @HttpRename("Device-type")
    private val deviceType = "android"
}
