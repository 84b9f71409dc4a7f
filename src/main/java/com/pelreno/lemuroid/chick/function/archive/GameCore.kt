/*
 * Bundles a game with its core config and save infos, plus a mutable check flag that defaults to
 * false.
 */
package com.pelreno.lemuroid.chick.function.archive

import com.pelreno.lemuroid.lib.library.SystemCoreConfig
import com.pelreno.lemuroid.lib.library.db.entity.Game
import com.pelreno.lemuroid.lib.saves.SaveInfo

class GameCore(
    val game: Game,
    val coreConfig: SystemCoreConfig,
    val infos: List<SaveInfo>,
    var check: Boolean = false
)
