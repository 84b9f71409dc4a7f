/*
 * Immutable data record holding a platform string, a url, and two integer ids.
 */
package com.pelreno.lemuroid.chick.entity

data class VideoPlat(
    val id: Int,
    val platform: String,
    val url: String,
    val video_id: Int
)
