package com.pelreno.lemuroid.metadata.libretrodb

import com.pelreno.lemuroid.lib.library.metadata.GameMetadata
import com.pelreno.lemuroid.lib.library.metadata.GameMetadataProvider
import com.pelreno.lemuroid.lib.storage.StorageFile
import com.pelreno.lemuroid.metadata.libretrodb.db.LibretroDBManager

class LibretroDBMetadataProvider(private val ovgdbManager: LibretroDBManager) : GameMetadataProvider {
    /** Without a title in the file, the title is the file name less its extension. */
    override fun retrieveMetadata(file: StorageFile): GameMetadata? {
        val entry = ovgdbManager.find(file.name) ?: return null
        val title = entry.getOrNull(1)?.takeIf { it.isNotEmpty() } ?: file.name.substringBeforeLast('.')
        return GameMetadata(title, entry[0], entry.getOrNull(2)?.takeIf { it.isNotEmpty() })
    }
}
