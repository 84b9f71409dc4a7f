/*
 * Parameterless request to the requestToken/token path on the default host.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

class RequestTokenApi() : IRequestApi {
    override fun getApi(): String {
        return "requestToken/token"
    }

}
