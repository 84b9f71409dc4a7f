package com.pelreno.lemuroid.lib.storage.local

import android.content.Context
import android.net.Uri
import com.pelreno.lemuroid.lib.library.db.entity.Game
import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import com.pelreno.lemuroid.lib.storage.StorageFile
import com.pelreno.lemuroid.lib.storage.StorageProvider
import java.io.File
import java.util.zip.ZipFile

/** Games in the app's own ROM folder, where downloads land too. */
class LocalStorageProvider(private val context: Context, private val directoriesManager: DirectoriesManager) : StorageProvider {
    override val uriScheme = "file"

    override fun listFiles(): List<StorageFile> =
        directoriesManager.getInternalRomsDirectory().walk().filter { it.isFile }
            .map { StorageFile(it.name, Uri.fromFile(it), it.length()) }.toList()

    /** A download is a zip whose launch file is the game's fileName; that entry is unpacked unless it is the zip itself. */
    override fun getGameRom(game: Game): File {
        val file = File(Uri.parse(game.fileUri).path!!)
        if (file.name == game.fileName || !file.name.endsWith(".zip")) return file
        val target = File(directoriesManager.getRomsCacheDirectory(), game.fileName)
        ZipFile(file).use { zip ->
            target.parentFile?.mkdirs()
            zip.getInputStream(zip.getEntry(game.fileName)).use { input -> target.outputStream().use { input.copyTo(it) } }
        }
        return target
    }
}
