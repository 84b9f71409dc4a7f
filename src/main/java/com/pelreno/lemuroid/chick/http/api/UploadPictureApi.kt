/*
 * Uploads a list of pictures, app avatars by default, to v1/upload/picture on the host from
 * getHost, and adds four headers from the @HttpHeader fields below, each renamed by @HttpRename.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestServer
import com.hjq.http.config.IRequestApi
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import java.io.File

class UploadPictureApi(
    val file: List<File>,
    val app: String = "avatars"

) : IRequestServer, IRequestApi {
    override fun getApi(): String {
        return "v1/upload/picture"
    }

    override fun getHost(): String {
        return "https://api.app-service.example/api/"
    }

    /**
     * Token and language are read once, when the object is built, so build a new request after
     * they change.
     */
    @HttpRename("Authori-zation")
    @HttpHeader
    private val authorization = UserInfoUtils.getToken()

    @HttpRename("Rust-lang")
    @HttpHeader
    private val rustLang = UserInfoUtils.getLanguage()

    @HttpRename("Device-type")
    @HttpHeader
    private val deviceType= "android"

    @HttpRename("App-version")
    @HttpHeader
    private val appVersion= "1.9.2"
}
