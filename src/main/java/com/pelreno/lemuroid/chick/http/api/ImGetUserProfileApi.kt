/*
 * Fetches an IM user's profile from its own host. @HttpIgnore keeps the uid out of the parameters,
 * and getApi instead appends it to the path as an im_uid query string. Four headers come from
 * private fields read at construction; the token is taken from UserInfoUtils, not from the caller.
 * Resp wraps the reply's user_info as a User.
 */
package com.pelreno.lemuroid.chick.http.api

import com.google.gson.annotations.SerializedName
import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestServer
import com.pelreno.lemuroid.chick.utils.UserInfoUtils

class ImGetUserProfileApi(@HttpIgnore private val imUid: String) : IRequestServer, IRequestApi {

    override fun getApi(): String {
        return "im/getUserProfile?im_uid=$imUid"
    }

    override fun getHost(): String {
        return "https://forum-api.example/api/"
    }

    @HttpHeader
    @HttpRename("Authori-zation")
    private val authorization = UserInfoUtils.getToken()

    @HttpHeader
    @HttpRename("Rust-lang")
    private val rustLang = UserInfoUtils.getLanguage()

    @HttpHeader
    @HttpRename("Device-type")
    private val deviceType = "android"

    @HttpHeader
    @HttpRename("App-version")
    private val appVersion = "1.9.2"

    /**
     * Every field in Resp and User defaults to null, so keys absent from the JSON stay null.
     * SerializedName maps the snake_case keys onto these names.
     */
    data class Resp(
        @SerializedName("user_info")
        val userInfo: User? = null,
    )

    /**
     * avatar : 图片
     * avatar_text : 图片
     * nickname : 昵称
     */
    data class User(
        val id: Long? = null,
        val uuid: Long? = null,
        val avatar: String? = null,
        val nickname: String? = null,
        @SerializedName("im_uid")
        val imUid: String? = null,
        @SerializedName("avatar_text")
        val avatarText: String? = null,
    )
}
