/*
 * Builds the im/getUserSig request against its own host with four headers. The token defaults to
 * UserInfoUtils.getToken(), evaluated on each construction that omits it. Because this is a data
 * class, token is the only property used by equals and copy.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestServer
import com.pelreno.lemuroid.chick.utils.UserInfoUtils

//获取im签名
data class ImGetUserSigApi(val token: String = UserInfoUtils.getToken()) : IRequestServer, IRequestApi {
    override fun getApi(): String {
        return "im/getUserSig"
    }

    override fun getHost(): String {
        return "https://forum-api.example/api/"
    }

    @HttpHeader
    @HttpRename("Authori-zation")
    private val authorization = token

    @HttpHeader
    @HttpRename("Rust-lang")
    private val rustLang = UserInfoUtils.getLanguage()

    @HttpHeader
    @HttpRename("Device-type")
    private val deviceType = "android"

    @HttpHeader
    @HttpRename("App-version")
    private val appVersion = "1.9.2"
}
