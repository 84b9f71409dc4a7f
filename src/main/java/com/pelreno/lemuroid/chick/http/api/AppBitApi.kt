/*
 * Describes a request for the reward endpoint. It overrides the host and attaches the caller's
 * token, the current language and a fixed device type as headers.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestServer
import com.pelreno.lemuroid.chick.utils.UserInfoUtils

data class AppBitApi(val token: String = "") : IRequestServer,IRequestApi {
    override fun getApi(): String {
        return "has/reward"
    }
    /**
     * Overriding the host makes the path resolve against this host.
     */
    override fun getHost(): String {
        return  "https://service.example/api/"
    }
    @HttpHeader
    @HttpRename("Authori-zation")
    private  val authorization = token

    /**
     * The language is read once when the object is built, so a later language change needs a new
     * instance.
     */
    @HttpHeader
    @HttpRename("rust-lang")
    private val rustLang = UserInfoUtils.language
    @HttpHeader
    @HttpRename("Device-type")
    private val deviceType = "android"
}
