/*
 * Starts a game through the launcher unless the owning screen reports itself busy. The screen is
 * reached only through BusyActivity, which supplies both the busy check and the Activity passed to
 * the launcher.
 */
package com.pelreno.lemuroid.app.shared

import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator
import com.pelreno.lemuroid.app.shared.game.GameLauncher
import com.pelreno.lemuroid.app.shared.main.BusyActivity
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.db.entity.Game

class GameInteractor(
    private val activity: BusyActivity,
    private val retrogradeDb: RetrogradeDatabase,
    private val useLeanback: Boolean,
    private val shortcutsGenerator: ShortcutsGenerator,
    private val gameLauncher: GameLauncher,
) {
    fun onGamePlay(game: Game) {
        // A busy screen drops the request without notice; MainActivity's isBusy is always false.
        if (activity.isBusy()) return
        gameLauncher.launchGameAsync(activity.activity(), game, true)
    }
}
