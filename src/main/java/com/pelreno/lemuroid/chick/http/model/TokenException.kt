/*
 * HttpException thrown for code 10001; requestFail shows its message as a toast, then returns it.
 */
package com.pelreno.lemuroid.chick.http.model

import com.hjq.http.exception.HttpException

//Token 已过期
class TokenException : HttpException {
    public constructor(message: String) : super(message) {}
    public constructor(message: String, cause: Throwable) : super(
        message,
        cause
    ) {
    }
}
