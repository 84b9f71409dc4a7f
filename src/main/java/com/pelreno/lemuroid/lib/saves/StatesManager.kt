package com.pelreno.lemuroid.lib.saves

import com.pelreno.lemuroid.lib.library.CoreID
import com.pelreno.lemuroid.lib.library.db.entity.Game
import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import java.io.File

/** Save-state files, one folder per core; names use the game's file name, never its row id. */
class StatesManager(private val directoriesManager: DirectoriesManager) {
    fun getStateFile(fileName: String, coreName: String): File =
        File(File(directoriesManager.getStatesDirectory(), coreName).apply { mkdirs() }, fileName)

    fun getSlotSaveFileName(game: Game, index: Int): String = "${game.fileName}.slot${index + 1}"

    /** The state written on quit and loaded on the next start. */
    fun getAutoSaveFileName(game: Game): String = "${game.fileName}.state"

    fun getSavedSlotsInfo(game: Game, coreID: CoreID): List<SaveInfo> =
        (0 until MAX_STATES).map {
            val file = getStateFile(getSlotSaveFileName(game, it), coreID.coreName)
            SaveInfo(file.exists(), file.lastModified())
        }

    companion object {
        const val MAX_STATES = 4
    }
}
