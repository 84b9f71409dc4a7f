/*
 * Request descriptor for fetching a request token, with no parameters.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

/**
 * 获取请求token
 */
class CsrfTokenApi  : IRequestApi {
    override fun getApi(): String {
        return "requestToken/csrfToken"
    }
}
