/*
 * Holds one game download's row: its task id, mutable state and progress fields, and the game's
 * fixed identifying strings.
 */
package com.pelreno.lemuroid.chick.download

data class DownloadBean(
    val taskId: Long,
    var state: Int,
    val gameUid: String,
    val gameName: String,
    val categoryName: String,
    val emulatorName: String,
    var currentProgress: String? = null,
    var fileSize: String?,
    var speed: String? = null,
    var percent: Int,
    val saveUrl: String,
    val iconImage: String,
)
