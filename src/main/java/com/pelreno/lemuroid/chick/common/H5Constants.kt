package com.pelreno.lemuroid.chick.common

object H5Constants {
    /**
     * The route is in the fragment, so everything after # stays in the browser.
     */
    const val LOGIN_URL = "https://h5.portal.example/#/login"
    const val API_HOST = "https://h5-api.portal.example/api/"
}
