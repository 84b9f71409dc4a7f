package com.pelreno.lemuroid.lib.game

import com.pelreno.lemuroid.lib.bios.BiosManager
import com.pelreno.lemuroid.lib.core.CoreVariablesManager
import com.pelreno.lemuroid.lib.library.LemuroidLibrary
import com.pelreno.lemuroid.lib.library.SystemCoreConfig
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.db.entity.Game
import com.pelreno.lemuroid.lib.saves.SavesCoherencyEngine
import com.pelreno.lemuroid.lib.saves.SavesManager
import com.pelreno.lemuroid.lib.saves.StatesManager
import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameLoader(
    private val lemuroidLibrary: LemuroidLibrary,
    private val statesManager: StatesManager,
    private val savesManager: SavesManager,
    private val coreVariablesManager: CoreVariablesManager,
    private val retrogradeDatabase: RetrogradeDatabase,
    private val savesCoherencyEngine: SavesCoherencyEngine,
    private val directoriesManager: DirectoriesManager,
    private val biosManager: BiosManager,
) {
    /** Everything the core host is started with. */
    data class GameData(
        val game: Game,
        val coreLibrary: String,
        val gameFile: File,
        val systemDirectory: File,
        val savesDirectory: File,
        val saveRAMData: ByteArray?,
        val quickSaveData: ByteArray?,
    )

    /** Resolves core, ROM, BIOS folder, save RAM and, with loadSave, the auto-save state. */
    suspend fun load(game: Game, loadSave: Boolean, coreConfig: SystemCoreConfig): GameData = withContext(Dispatchers.IO) {
        val coreName = coreConfig.coreID.coreName
        val autoSave = statesManager.getStateFile(statesManager.getAutoSaveFileName(game), coreName)
        GameData(
            game,
            File(directoriesManager.getCoresDirectory(), "lib${coreName}_libretro_android.so").absolutePath,
            lemuroidLibrary.getGameRom(game),
            biosManager.getBiosDirectory(),
            directoriesManager.getSavesDirectory(),
            savesManager.getSaveRAM(game),
            if (loadSave && autoSave.exists()) autoSave.readBytes() else null,
        )
    }
}
