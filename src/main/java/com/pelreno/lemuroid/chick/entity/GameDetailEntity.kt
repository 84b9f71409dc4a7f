/*
 * Holds a game's info and recommendations; property names match the JSON keys without annotations.
 */
package com.pelreno.lemuroid.chick.entity

data class GameDetailEntity(
    var game_info: GameInfo,
    var recommend_list: List<Recommend>
)
