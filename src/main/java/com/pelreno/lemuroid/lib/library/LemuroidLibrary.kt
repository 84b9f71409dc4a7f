package com.pelreno.lemuroid.lib.library

import android.net.Uri
import com.pelreno.lemuroid.lib.bios.BiosManager
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.db.entity.Game
import com.pelreno.lemuroid.lib.library.metadata.GameMetadataProvider
import com.pelreno.lemuroid.lib.storage.StorageProviderRegistry
import java.io.File

class LemuroidLibrary(
    private val retrogradeDb: RetrogradeDatabase,
    private val storageProviderRegistry: StorageProviderRegistry,
    private val gameMetadataProvider: GameMetadataProvider,
    private val biosManager: BiosManager,
) {
    /** Adds every known game of every provider as an imported row; rows already there keep their data. */
    fun indexLibrary() {
        val startedAt = System.currentTimeMillis()
        for (provider in storageProviderRegistry.providers) {
            for (file in provider.listFiles()) {
                val uri = file.uri.toString()
                if (retrogradeDb.gameDao().selectByFileUri(uri) != null) continue
                val metadata = gameMetadataProvider.retrieveMetadata(file) ?: continue
                retrogradeDb.gameDao().insert(
                    Game(
                        fileName = file.name,
                        fileUri = uri,
                        title = metadata.title,
                        systemId = metadata.systemId,
                        developer = metadata.developer,
                        coverFrontUrl = null,
                        lastIndexedAt = startedAt,
                        lastPlayedAt = null,
                        isFavorite = false,
                        fileSize = file.size,
                    ),
                )
            }
        }
    }

    fun getGameRom(game: Game): File =
        storageProviderRegistry.getProvider(Uri.parse(game.fileUri)).getGameRom(game)
}
