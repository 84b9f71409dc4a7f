package com.pelreno.lemuroid.chick.http.model

import com.hjq.gson.factory.GsonFactory
import com.hjq.http.request.HttpRequest
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.tencent.mmkv.MMKV

/**
 * The HTTP cache store, shared with RequestHandler's writes ("http_cache_id").
 */
object HttpCacheManager {


    /** One entry per user, API path and parameter set. */
    fun generateCacheKey(httpRequest: HttpRequest<*>): String {
        val api = httpRequest.requestApi
        return "${UserInfoUtils.token}\n${api.api}\n${GsonFactory.getSingletonGson().toJson(api)}"
    }

    fun getMmkv(): MMKV = MMKV.mmkvWithID("http_cache_id")
}
