package com.pelreno.lemuroid.metadata.libretrodb.db

import android.content.Context

/**
 * The game-metadata file shipped in the assets: tab-separated lines "key, system, title, developer",
 * where key is a file name, or ".ext" for every file of that extension.
 */
class LibretroDBManager(private val context: Context) {
    private val entries: Map<String, List<String>> by lazy {
        context.assets.open(DB_FILE).bufferedReader().readLines()
            .filter { it.isNotBlank() && !it.startsWith("#") }
            .map { it.split('\t') }
            .associateBy { it[0].lowercase() }
    }

    /** The entry of this file name, else of its extension: system, then optional title and developer. */
    fun find(fileName: String): List<String>? =
        (entries[fileName.lowercase()] ?: entries["." + fileName.substringAfterLast('.', "").lowercase()])?.drop(1)

    companion object {
        const val DB_FILE = "libretro-db.tsv"
    }
}
