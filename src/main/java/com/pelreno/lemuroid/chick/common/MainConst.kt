package com.pelreno.lemuroid.chick.common

import kotlin.ReplaceWith

/**
 * Values repeat across tab sets (HOME and RECOMMEND are both 0). Pad layouts put the mine tab at
 * MINE_PAD_INDEX, not MINE.
 */
object MainConst {
    const val HOME = 0 // 首页

    const val RECOMMEND = 0 // 精选

    const val TOPICS = 1 // 话题

    const val COMMUNITY = 1 // 社区

    const val CLASSIFICATION = 2 // 分类

    const val CONTACTS = 3 // 联系人

    /** 信息 (messages); mining moved to [MINE]. */
    const val MESSAGES = 2

    /**
     * @deprecated Renamed to [MESSAGES]; mining moved to Mine entry.
     */
    @Deprecated("Renamed to MESSAGES; mining moved to Mine entry.", ReplaceWith("MESSAGES"))
    const val BIT = MESSAGES

    /** 我的 (mine) */
    const val MINE = 4

    /** Index of the mine tab on pad layouts. */
    const val MINE_PAD_INDEX = 3

    const val RANK = 5
}
