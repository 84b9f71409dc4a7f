/*
 * Describes the app-open log request, which carries an optional device value.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

/**
 * 应用打开记录
 */
class AppOpenRecordApi(val device: String? =  null) : IRequestApi {
    override fun getApi(): String {
        return "userLog/appOpenRecord"
    }
}
