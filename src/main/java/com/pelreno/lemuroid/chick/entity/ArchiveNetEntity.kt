/*
 * Record of one archive entry with its game, slot, image and timestamps; only check is mutable.
 */
package com.pelreno.lemuroid.chick.entity

data class ArchiveNetEntity(
    val add_time: Int,
    val add_time_text: String,
    val archive_img: String,
    val archive_img_text: String,
    val archive_md5: String,
    val archive_path: String,
    val archive_path_text: String,
    val device: String,
    val game_uid: String,
    val game_name: String,
    val icon_image: String,
    val id: Int,
    val last_update_time: Long,
    val local_create_time: Long,
    val slot: Int,
    val user_id: Int,
    var check: Boolean = false,
)
