package com.pelreno.lemuroid.lib.library.metadata

import com.pelreno.lemuroid.lib.storage.StorageFile

interface GameMetadataProvider {
    /** Null when the file is not a game of a known system. */
    fun retrieveMetadata(file: StorageFile): GameMetadata?
}

data class GameMetadata(val title: String, val systemId: String, val developer: String?)
