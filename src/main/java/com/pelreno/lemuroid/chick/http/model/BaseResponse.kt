/*
 * Holds the reply envelope that Gson fills by reflection, so the private fields get values despite
 * their initial values. RequestHandler reads its flags to decide whether to throw, and the
 * post/get helpers pass on only data.
 */
package com.pelreno.lemuroid.chick.http.model

class BaseResponse<T> {
    /**
     * 状态码
     */
    private var status = 0
    val data: T? = null

    private var msg: String? = null

    /**
     * 自定义状态码
     */
    var code = 0
        private set

    /**
     * @return 是否请求成功
     */
    val isRequestSucceed: Boolean
        get() = code == CODE_REQUEST_SUCCEED

    val isTokenFailure: Boolean
        get() = code == CODE_TOKEN_FAILURE

    val isRequestTokenFailure: Boolean
        get() = code == CODE_REQUEST_TOKEN_FAILURE

    /**
     * Compares status, not code, with the same success value 1. Only RequestHandler's special-host
     * branch uses it, to accept a reply whose code is not 1.
     */
    val isWebApiSucceed: Boolean
        get() = status == CODE_REQUEST_SUCCEED

    companion object {
        private const val CODE_TOKEN_FAILURE = 10001
        private const val CODE_REQUEST_TOKEN_FAILURE = 10004
        private const val CODE_REQUEST_SUCCEED = 1
    }

    fun getMessage(): String? {
        return msg
    }
}
