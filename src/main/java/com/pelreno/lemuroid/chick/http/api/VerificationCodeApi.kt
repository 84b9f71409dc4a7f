package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

/**
 * Sends a verification code to username (email or "<dial>-<phone>"), for VCodeLoginApi.
 */
class VerificationCodeApi(val username: String) : IRequestApi {
    override fun getApi(): String {
        return "user/sendVcode"
    }
}
