package com.pelreno.lemuroid.lib.saves

import com.pelreno.lemuroid.lib.library.db.entity.Game
import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import java.io.File

/** Save RAM (.srm) files, named after the game's file like the states. */
class SavesManager(private val directoriesManager: DirectoriesManager) {
    fun getSaveRAMFile(game: Game): File = File(directoriesManager.getSavesDirectory(), "${game.fileName}.srm")

    fun getSaveRAM(game: Game): ByteArray? = getSaveRAMFile(game).takeIf { it.exists() }?.readBytes()

    fun setSaveRAM(game: Game, data: ByteArray) = getSaveRAMFile(game).writeBytes(data)
}
