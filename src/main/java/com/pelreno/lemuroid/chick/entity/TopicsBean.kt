/*
 * Holds one topic's fields; Gson maps iconUrl, topicsName and topicsUid from their snake_case JSON
 * keys.
 */
package com.pelreno.lemuroid.chick.entity

import com.google.gson.annotations.SerializedName

data class TopicsBean(
    val banner: String,
    val bg_banner: String,
    val desc: String,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("topic_name")
    val topicsName: String,
    @SerializedName("topic_uid")
    val topicsUid: String
)
