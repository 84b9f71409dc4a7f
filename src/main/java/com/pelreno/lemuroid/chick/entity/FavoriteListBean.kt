/*
 * Describes one favorited game in a Gson-parsed list response, mapping each snake_case JSON key to
 * a Kotlin property.
 */
package com.pelreno.lemuroid.chick.entity

import com.google.gson.annotations.SerializedName

data class FavoriteListBean(
    // 游戏名
    @SerializedName("game_name")
    val gameName: String,
    // 游戏UID
    @SerializedName("game_uid")
    val gameUid: String,
    // 游戏图标
    @SerializedName("icon_image")
    val iconImage: String,
    // 模拟器名
    @SerializedName("emulator_name")
    val emulatorName: String,
)
