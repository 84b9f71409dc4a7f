package com.pelreno.lemuroid.lib.storage

import android.content.Context
import android.net.Uri

class StorageProviderRegistry(context: Context, val providers: Set<StorageProvider>) {
    fun getProvider(uri: Uri): StorageProvider = providers.first { it.uriScheme == uri.scheme }
}
