/*
 * Request descriptor for the Android version endpoint, with no parameters.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

class CheckCommunityApi  : IRequestApi {
    override fun getApi(): String {
        return "main/androidVersion"
    }
}
