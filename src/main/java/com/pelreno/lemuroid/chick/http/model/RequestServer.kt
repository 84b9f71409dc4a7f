/*
 * Gives EasyHttp its default base URL and sends request bodies as JSON. RequestHandler compares
 * getHost() values with full URLs like this one.
 */
package com.pelreno.lemuroid.chick.http.model

import com.hjq.http.config.IRequestBodyStrategy
import com.hjq.http.config.IRequestServer
import com.hjq.http.model.RequestBodyType

/**
 * 请求服务器配置
 */
class RequestServer : IRequestServer {

    override fun getHost(): String {
        return "https://v2-api.apihost.example/v2/"
    }

    override fun getBodyType(): IRequestBodyStrategy {
        return RequestBodyType.JSON
    }
}
