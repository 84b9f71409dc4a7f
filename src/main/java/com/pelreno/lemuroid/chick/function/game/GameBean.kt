/*
 * Wraps a library Game with mutable show and check flags.
 */
package com.pelreno.lemuroid.chick.function.game

import com.pelreno.lemuroid.lib.library.db.entity.Game

class GameBean(
    var show: Boolean,
    var check: Boolean,
    val game: Game
)
