/*
 * Describes the paged game-list request sent to game/gameList. Each constructor property becomes a
 * request parameter. @HttpRename sends the camel-case properties under snake_case keys such as
 * page_size or category_uid, while page and keyword keep their own names.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

// 游戏列表接口
class GameListApi(
    val page: Int? = null,
    @HttpRename("page_size")
    val pageSize: Int? = null,
    val keyword: String? = null,
    @HttpRename("is_share")
    val isShare: Int? = null,
    //分类uid
    @HttpRename("category_uid")
    val categoryUid: String? = null,
    //模拟器uid
    @HttpRename("emulator_uid")
    val emulatorUid: String? = null,
    //语言id
    @HttpRename("language_id")
    val languageId: String? = null,
    //人数uid
    @HttpRename("player_id")
    val playerId: String? = null,
    //排序uid
    @HttpRename("sort_id")
    val sortId: String? = null,
    //周热门
    @HttpRename("week_hot")
    val weekHot: Int? = null,
) : IRequestApi {

    override fun getApi() = "game/gameList"
}
