/*
 * Describes the request to banner/lists, which carries no request parameters.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

//首页横幅接口
class HomeBannerApi : IRequestApi {

    override fun getApi(): String {
        return "banner/lists"
    }
}
