/*
 * Opens the game screen for a stored game after looking up the core config for its system. The
 * work runs in a coroutine on the main dispatcher. launchGameAsync therefore returns at once, and
 * startActivityForResult is called later on the main thread.
 */
package com.pelreno.lemuroid.app.shared.game

import android.app.Activity
import android.content.Intent
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity
import com.pelreno.lemuroid.app.shared.main.GameLaunchTaskHandler
import com.pelreno.lemuroid.lib.core.CoresSelection
import com.pelreno.lemuroid.lib.library.GameSystem
import com.pelreno.lemuroid.lib.library.db.entity.Game
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GameLauncher(private val coresSelection: CoresSelection, private val gameLaunchTaskHandler: GameLaunchTaskHandler) {
    /** Opens the game screen with the system's selected core; the caller's onActivityResult gets REQUEST_PLAY_GAME back. */
    fun launchGameAsync(activity: Activity, game: Game, loadSave: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            // GameSystem.findById maps the game's systemId to a system, and coresSelection picks
            // the core config that goes into the intent.
            val coreConfig = coresSelection.getCoreConfigForSystem(GameSystem.findById(game.systemId))
            val intent = Intent(activity, GameActivity::class.java)
                .putExtra(EXTRA_GAME, game)
                .putExtra(EXTRA_SYSTEM_CORE_CONFIG, coreConfig)
                .putExtra(EXTRA_LOAD_SAVE, loadSave)
            activity.startActivityForResult(intent, REQUEST_PLAY_GAME)
        }
    }

    companion object {
        /**
         * Callers compare this against requestCode in onActivityResult to recognise a finished
         * game.
         */
        const val REQUEST_PLAY_GAME = 1001
        const val EXTRA_GAME = "GAME"
        const val EXTRA_SYSTEM_CORE_CONFIG = "SYSTEM_CORE_CONFIG"
        const val EXTRA_LOAD_SAVE = "LOAD_SAVE"
    }
}
