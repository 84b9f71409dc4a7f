package com.pelreno.lemuroid.chick.http.model

import com.pelreno.lemuroid.chick.common.H5Constants
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request to the backend named by H5Constants.API_BASE_PROPERTY, keeping path and
 * query; the API classes keep their own host strings.
 */
class HostInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = H5Constants.url(request.url.toString())
        return chain.proceed(request.newBuilder().url(url.toHttpUrl()).build())
    }
}
