/*
 * Describes the request to static/locale.php, which sends no parameters.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

class LanguageApi : IRequestApi {

    override fun getApi(): String {
        return "static/locale.php"
    }
}
