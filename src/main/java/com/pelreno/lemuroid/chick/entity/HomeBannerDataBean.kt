/*
 * Carries one home banner entry parsed from JSON: game, category, emulator, image and link data,
 * while inheriting DownloadState.
 */
package com.pelreno.lemuroid.chick.entity

import com.google.gson.annotations.SerializedName
import com.pelreno.lemuroid.chick.download.DownloadState

/**
 * Annotated properties map snake_case JSON keys, and the rest, such as jump_type and page_path,
 * must match their keys exactly; fileSize stays a String.
 */
data class HomeBannerDataBean(
        @SerializedName("category_name")
        val categoryName: String,
        @SerializedName("category_uid")
        val categoryUid: String,

        @SerializedName("file_size")
        val fileSize: String,
        /**
         * 游戏名
         */
        @SerializedName("game_name")
        val gameName: String,

        /**
         * 游戏id
         */
        @SerializedName("game_uid")
        val gameUid: String,

        @SerializedName("icon_image")
        val iconImage: String,
        /**
         * 模拟器名称
         */
        @SerializedName("emulator_name")
        val emulatorName: String,
        val image: String,
        val link: String,
        val title: String,
        val url: String,
        val jump_type: Int,
        val page_path: String
) : DownloadState()
