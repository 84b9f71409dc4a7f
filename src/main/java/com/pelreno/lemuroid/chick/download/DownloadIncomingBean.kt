/*
 * Game details serialized as JSON into each download task's extend field and parsed back later.
 */
package com.pelreno.lemuroid.chick.download

data class DownloadIncomingBean(
    val gameUid: String,
    val gameName: String,
    val categoryName: String,
    val emulatorName: String,
    val downloadUrl: String,
    val imageUrl: String,
    val fileSize: String
)
