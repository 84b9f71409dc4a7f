/*
 * Holds five option lists for Gson; keys emulator_type and game_category map to camelCase
 * properties, the rest by name.
 */
package com.pelreno.lemuroid.chick.entity

import com.google.gson.annotations.SerializedName

data class ConditionOptEntity (
    @SerializedName("emulator_type") val emulatorType: List<EmulatorType>,
    @SerializedName("game_category") val gameCategory: List<GameCategory>,
    val sort: List<ClassType>,
    val language: List<ClassType>,
    val player: List<ClassType>
)
