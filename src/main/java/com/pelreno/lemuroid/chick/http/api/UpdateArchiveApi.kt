/*
 * Sends an archive's metadata, slot and local update time to archive/updateArchive; each
 * constructor property becomes one request parameter under its own name.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

class UpdateArchiveApi(
    val archive_id: Int,
    val game_uid: String,
    val archive_img: String,
    val archive_path: String,
    val device: String,
    val slot: Int,
    val local_update_time: Long
) : IRequestApi {

    override fun getApi(): String {
        return "archive/updateArchive"
    }

}
