package com.pelreno.lemuroid.chick.common

object H5Constants {
    /**
     * The route is in the fragment, so everything after # stays in the browser.
     */
    const val LOGIN_URL = "https://h5.portal.example/#/login"
    const val API_HOST = "https://h5-api.portal.example/api/"

    /** System property naming the backend that replaces every host the code names, e.g. http://127.0.0.1:8765. */
    const val API_BASE_PROPERTY = "chick.api.base"

    /** [url] with its scheme and host replaced by the [API_BASE_PROPERTY] backend; unchanged when that is unset. */
    @JvmStatic
    fun url(url: String): String {
        val base = System.getProperty(API_BASE_PROPERTY)?.trimEnd('/') ?: return url
        return url.replaceFirst(Regex("^https?://[^/?#]+/?"), "$base/")
    }
}
