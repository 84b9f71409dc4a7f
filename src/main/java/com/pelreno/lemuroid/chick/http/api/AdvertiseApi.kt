/*
 * Request descriptor for the advertising endpoint, with no parameters.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

/**
 * 获取广告
 */
class AdvertiseApi  : IRequestApi {
    override fun getApi(): String {
        return "main/getAppAdvertising"
    }
}
