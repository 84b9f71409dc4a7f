/*
 * Searches users by keyword with paging on the dedicated host. page starts at 0 and limit defaults
 * to 20. As a data class, instances with equal keyword, page and limit compare equal. The private
 * header fields sit outside the constructor, so they play no part in equals.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestServer
import com.pelreno.lemuroid.chick.utils.UserInfoUtils

/**
 * 搜索用户
 * @param keyword String 需要搜索的用户
 * @param page 页数
 * @param limit 分页大小
 */
data class FriendSearchApi(
val  keyword: String,
val  page: Int = 0,
val  limit: Int = 20) : IRequestServer,IRequestApi {
    override fun getApi(): String {
        return "friend/searchUser"
    }
    override fun getHost(): String {
        return  "https://service.example/api/"
    }
    /**
     * The token is read from UserInfoUtils at construction, so an instance built before the token
     * is set keeps the old value.
     */
    @HttpHeader
    @HttpRename("Authori-zation")
    private  val authorization = UserInfoUtils.token

    @HttpHeader
    @HttpRename("Rust-lang")
    private val rustLang = UserInfoUtils.language
    @HttpHeader
    @HttpRename("Device-type")
    private val deviceType = "android"
    /**
     * The version is hardcoded, as in FriendRecommendApi.
     */
    @HttpHeader
    @HttpRename("App-version")
    private val appVersion = "1.9.2"
}
