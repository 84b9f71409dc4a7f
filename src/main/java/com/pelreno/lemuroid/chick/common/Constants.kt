/*
 * Holds app-wide constants: paging sizes, service base addresses, intent and clipboard keys, and
 * request and result codes.
 */
package com.pelreno.lemuroid.chick.common

object Constants {
    const val PAGE_SIZE = 10
    const val RECOMMEND_PAGE_SIZE = 18
    const val COMMUNITY_SHOW = "community_show"
    /**
     * This is a compile-time true, so every branch on it takes the debug path.
     */
    const val IS_DEBUG = true

    const val hostUrl = "https://forum-api.community.example/api/"
    /**
     * HOST_URL and BASE_URL name the same address, and only BASE_URL ends with a slash.
     */
    const val HOST_URL = "https://v2-api.platform.example/v2"
    const val BASE_URL = "https://v2-api.platform.example/v2/"

    const val loadUrl = "https://wap.community.example/app/#/home"
    const val tagUrl = "https://wap.community.example/app/"
    const val uploadHostUrl = "https://forum-upload.community.example/"

    //bluetooth handler
    const val BLUETOOTH_DEVICE_NAME = "bluetooth_device_name"
    const val CLIPBOARD_LABEL = "CLIPBOARD_LABEL"
    const val COMMON_REQUEST_CODE = 1002
    const val COMMON_RESULT_CODE = 1001
    const val COMMON_RESULT_INTENT_KEY = "COMMON_RESULT_INTENT_KEY"
}
