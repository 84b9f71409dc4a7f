/*
 * Fetches recommended friends from the dedicated host with no parameters. It sends headers only:
 * the token, language, device type and a fixed app version.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestServer
import com.pelreno.lemuroid.chick.utils.UserInfoUtils

class FriendRecommendApi : IRequestServer,IRequestApi {
    override fun getApi(): String {
        return "friend/recommendFriends"
    }
    override fun getHost(): String {
        return  "https://service.example/api/"
    }
    /**
     * The token is read from UserInfoUtils when the object is built.
     */
    @HttpHeader
    @HttpRename("Authori-zation")
    private  val authorization = UserInfoUtils.token

    /**
     * This header key is capitalised Rust-lang, whereas AppBitApi and similar classes send
     * rust-lang.
     */
    @HttpHeader
    @HttpRename("Rust-lang")
    private val rustLang = UserInfoUtils.language
    @HttpHeader
    @HttpRename("Device-type")
    private val deviceType = "android"
    /**
     * A fixed version string that is not read from the build.
     */
    @HttpHeader
    @HttpRename("App-version")
    private val appVersion = "1.9.2"
}
