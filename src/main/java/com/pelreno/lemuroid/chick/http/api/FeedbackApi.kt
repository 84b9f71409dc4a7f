/*
 * Submits user feedback. Several properties are renamed to snake_case keys, and title, telegram
 * and images are optional.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * The nullable fields default to null when the caller omits them.
 */
class FeedbackApi(
    @HttpRename("request_token")  val requestToken: String,
    val content: String,
    @HttpRename("device_name") val deviceName: String,
    @HttpRename("sys_version") val systemVersion: String,
    val email: String,
    val title: String? = null,
    val telegram: String? = null,
    val images: String? = null) : IRequestApi {

    override fun getApi(): String {
        return "feedback/submit"
    }
}
