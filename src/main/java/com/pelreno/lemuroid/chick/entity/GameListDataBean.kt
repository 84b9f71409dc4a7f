/*
 * Holds one game entry from a list response and extends DownloadState, so each list item can also
 * carry download state.
 */
package com.pelreno.lemuroid.chick.entity

import com.google.gson.annotations.SerializedName
import com.pelreno.lemuroid.chick.download.DownloadState

/**
 * SerializedName maps snake_case JSON keys onto camelCase properties for Gson; language and url
 * need no annotation because their keys already match.
 */
data class GameListDataBean(
    @SerializedName("category_name")
    val categoryName: String,
    @SerializedName("category_uid")
    val categoryUid: String,
    @SerializedName("file_size")
    val fileSize: String,
    @SerializedName("game_name")
    val gameName: String,
    @SerializedName("game_uid")
    val gameUid: String,
    @SerializedName("icon_image")
    val iconImage: String,
    val language: String,
    val url: String,
    @SerializedName("emulator_name")
    val emulatorName: String,
):DownloadState()
