/*
 * Builds the game/user request against its own host, copying the caller's token into a header
 * beside two more headers from private fields. The language is read once at construction, so a
 * reused instance keeps the older value.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestServer
import com.pelreno.lemuroid.chick.utils.UserInfoUtils

data class GameUserApi(val token: String = "") :
    IRequestServer, IRequestApi {
    override fun getApi(): String {
        return "game/user"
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
