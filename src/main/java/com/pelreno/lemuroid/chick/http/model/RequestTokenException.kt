/*
 * HttpException thrown for code 10004; requestFail returns it without showing a toast.
 */
package com.pelreno.lemuroid.chick.http.model

import com.hjq.http.exception.HttpException

//Token 已过期
class RequestTokenException : HttpException {
    public constructor(message: String) : super(message) {}
    public constructor(message: String, cause: Throwable) : super(
        message,
        cause
    ) {
    }
}
