package com.pelreno.lemuroid.app.shared.gamemenu

/** Extras between the game screen and its in-game menu. */
object GameMenuContract {
    const val EXTRA_GAME = "EXTRA_GAME"
    const val EXTRA_SYSTEM_CORE_CONFIG = "EXTRA_SYSTEM_CORE_CONFIG"
    const val RESULT_SAVE = "RESULT_SAVE"
    const val RESULT_LOAD = "RESULT_LOAD"
    const val RESULT_RESET = "RESULT_RESET"
    const val RESULT_QUIT = "RESULT_QUIT"
}
