/*
 * Describes the dig endpoint request. It uses the same dedicated host and the same three headers
 * as AppBitApi, with the token supplied by the caller.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestServer
import com.pelreno.lemuroid.chick.utils.UserInfoUtils

data class AppDigApi(val token: String = "") : IRequestServer,IRequestApi {
    override fun getApi(): String {
        return "handle/dig"
    }

    /**
     * The path resolves against this host.
     */
    override fun getHost(): String {
        return  "https://service.example/api/"
    }
    @HttpHeader
    @HttpRename("Authori-zation")
    private  val authorization = token

    /**
     * The language is captured at construction and is not re-read when the request is sent.
     */
    @HttpHeader
    @HttpRename("rust-lang")
    private val rustLang = UserInfoUtils.language
    @HttpHeader
    @HttpRename("Device-type")
    private val deviceType = "android"
}
