/*
 * Fetches one page of the video list, num items per page, from the host given by getHost, with
 * three headers taken from the private @HttpHeader fields.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestServer
import com.hjq.http.config.IRequestApi
import com.pelreno.lemuroid.chick.utils.UserInfoUtils

class VideoListApi(
    val page: Int = 1,
    val num: Int = 10

) : IRequestServer, IRequestApi {
    override fun getApi(): String {
        return "video/list"
    }

    override fun getHost(): String {
        return "https://api.app-service.example/api/"
    }

    /**
     * Initialisers run at construction, so the token and language sent are those current when this
     * object was created.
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
