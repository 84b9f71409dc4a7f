package com.pelreno.lemuroid.lib.bios

import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import java.io.File

class BiosManager(private val directoriesManager: DirectoriesManager) {
    /** Where the cores look for BIOS files. */
    fun getBiosDirectory(): File = directoriesManager.getSystemDirectory()
}
