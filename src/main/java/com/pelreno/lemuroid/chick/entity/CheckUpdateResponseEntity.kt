/*
 * A Gson-mapped record of channel, version, platform, URL and description; JSON key is_force fills
 * isForce.
 */
package com.pelreno.lemuroid.chick.entity

import com.google.gson.annotations.SerializedName

data class CheckUpdateResponseEntity(
        val channel: String,
        val description: String,
        @SerializedName("is_force")
        val isForce: Int,
        val platform: String,
        val url: String,
        val version: String
)
