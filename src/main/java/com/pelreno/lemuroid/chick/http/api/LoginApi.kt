/*
 * Password login request: its constructor properties are sent as parameters to the user/login path
 * on the default host.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

data class LoginApi(
    val csrf_token: String = "",
    val username: String,
    val password: String,
    @HttpRename("device_type")
    val deviceType: String = "android"
) : IRequestApi {
    override fun getApi(): String {
        return "user/login"
    }

}
