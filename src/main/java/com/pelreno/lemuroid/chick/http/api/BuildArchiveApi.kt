package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

/**
 * 游戏存档构建
 * @param game_uid string required 游戏uid
 * @param archive_img string required 存档图片
 * @param archive_path string required 存档路径
 * @param device string required 手机设备
 * @param slot int required 存档槽位
 * @param local_create_time timestamp required 本地创建时间
 */
class BuildArchiveApi(val game_uid: String,val archive_img: String,val archive_path: String,val device: String,val slot: Int,val local_create_time: Long) : IRequestApi {

    /**
     * The field names stay in snake_case because they are sent as the parameter names without
     * HttpRename.
     */
    override fun getApi(): String {
        return "archive/buildArchive"
    }
}
