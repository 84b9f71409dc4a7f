/*
 * Describes the game/homeSection request, which carries no request parameters at all.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

class HomeSectionApi : IRequestApi {

    override fun getApi(): String {
        return "game/homeSection"
    }
}
