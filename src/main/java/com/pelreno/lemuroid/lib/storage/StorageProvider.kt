package com.pelreno.lemuroid.lib.storage

import android.net.Uri
import com.pelreno.lemuroid.lib.library.db.entity.Game
import java.io.File

interface StorageProvider {
    /** The URI scheme of the games this provider lists. */
    val uriScheme: String

    fun listFiles(): List<StorageFile>

    /** A local file the core can open, for a game this provider listed. */
    fun getGameRom(game: Game): File
}

data class StorageFile(val name: String, val uri: Uri, val size: Long)
