/*
 * Holds one game's detail record (images, uploader, timestamps, collection flag) and extends
 * DownloadState so one object also carries download state.
 */
package com.pelreno.lemuroid.chick.entity

import com.pelreno.lemuroid.chick.download.DownloadState

/**
 * Only is_collect is a var, so the collected flag can change on an existing instance.
 */
data class GameInfo(
    val category_name: String,
    val emulator_name: String,
    val file_size: String,
    val game_name: String,
    val game_uid: String,
    val hot: String,
    val icon_image: String,
    val is_line: Int,
    val language: String,
    val likes: Int,
    val slides_images: String,
    val slides_images_arr: List<String>,
    val support: String,
    val update_time: Int,
    val update_time_text: String,
    val upload_time: Int,
    val upload_time_text: String,
    val uploader_avatar: String,
    val uploader_name: String,
    val url: String,
    val version: String,
    var is_collect: Int,
): DownloadState()
