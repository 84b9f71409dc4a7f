package com.pelreno.lemuroid.lib.storage

import android.content.Context
import java.io.File

class DirectoriesManager(private val appContext: Context) {
    fun getStatesDirectory(): File = File(appContext.filesDir, "states").apply { mkdirs() }

    fun getStatesPreviewDirectory(): File = File(appContext.filesDir, "state-previews").apply { mkdirs() }

    fun getSavesDirectory(): File = File(appContext.filesDir, "saves").apply { mkdirs() }

    fun getCoresDirectory(): File = File(appContext.filesDir, "cores").apply { mkdirs() }

    /** BIOS files the cores look for. */
    fun getSystemDirectory(): File = File(appContext.filesDir, "system").apply { mkdirs() }

    /** Downloads land here too: DownloadHelper's "Roms" folder on the case-insensitive external storage. */
    fun getInternalRomsDirectory(): File = File(appContext.getExternalFilesDir(null), "roms").apply { mkdirs() }

    /** ROMs unpacked from archives or copied from other providers before a core opens them. */
    fun getRomsCacheDirectory(): File = File(appContext.cacheDir, "roms").apply { mkdirs() }
}
