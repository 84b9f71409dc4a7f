package com.pelreno.lemuroid.lib.saves

import com.pelreno.lemuroid.lib.library.db.entity.Game
import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import java.io.File

class StatesPreviewManager(private val directoriesManager: DirectoriesManager) {
    fun getPreviewFile(fileName: String, coreName: String): File =
        File(File(directoriesManager.getStatesPreviewDirectory(), coreName).apply { mkdirs() }, fileName)

    fun getSlotScreenshotName(game: Game, index: Int): String = "${game.fileName}.slot${index + 1}.jpg"
}
