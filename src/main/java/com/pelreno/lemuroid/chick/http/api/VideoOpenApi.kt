/*
 * Sends a platform_id to video/history on the host from getHost, with the same three headers as
 * the video list request.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestServer
import com.hjq.http.config.IRequestApi
import com.pelreno.lemuroid.chick.utils.UserInfoUtils

class VideoOpenApi(
    val platform_id: Int

) : IRequestServer, IRequestApi {
    override fun getApi(): String {
        return "video/history"
    }

    override fun getHost(): String {
        return "https://api.app-service.example/api/"
    }

    /**
     * Header values are captured when the object is built; create a fresh request after a login or
     * language change.
     */
    @HttpRename("Authori-zation")
    @HttpHeader
    private val authorization = UserInfoUtils.getToken()

    @HttpRename("rust-lang")
    @HttpHeader
    private val  rustLang= UserInfoUtils.getLanguage()

    @HttpRename("Device-type")
    @HttpHeader
    private val  deviceType= "android"
}
