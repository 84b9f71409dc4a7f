/*
 * Holds a recommended game's name, id and icon, and inherits DownloadState like the banner
 * entries.
 */
package com.pelreno.lemuroid.chick.entity

import com.pelreno.lemuroid.chick.download.DownloadState

data class Recommend(
        val game_name: String,
        val game_uid: String,
        val icon_image: String
) : DownloadState()
