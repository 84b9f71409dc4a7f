package com.pelreno.lemuroid.app.shared.main

import android.app.Activity
import android.content.Intent
import com.pelreno.lemuroid.app.shared.game.BaseGameActivity
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.db.entity.Game
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameLaunchTaskHandler(private val retrogradeDb: RetrogradeDatabase) {
    /** After a game ended normally, stores when it was last played (a game not in the table stays untouched). */
    suspend fun handleGameFinish(enableRatingFlow: Boolean, activity: Activity, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        val game = data?.getSerializableExtra(BaseGameActivity.PLAY_GAME_RESULT_GAME) as? Game ?: return
        withContext(Dispatchers.IO) {
            retrogradeDb.gameDao().update(game.copy(lastPlayedAt = System.currentTimeMillis()))
        }
    }
}
