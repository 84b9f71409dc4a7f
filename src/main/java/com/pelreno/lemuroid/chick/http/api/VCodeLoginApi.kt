/*
 * Verification-code login: username and verificationCode, sent as verification_code, go to
 * user/vcodeLogin with an optional csrf_token.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class VCodeLoginApi(
    val csrf_token: String = "",
    val username: String,
    @HttpRename("verification_code")
    val verificationCode: String
) : IRequestApi {
    override fun getApi(): String {
        return "user/vcodeLogin"
    }

}
