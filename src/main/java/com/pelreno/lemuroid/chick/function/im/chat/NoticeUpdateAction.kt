/*
 * Sends an edited group notice for the group in targetID. The same text goes to
 * NoticeUpdateCallback, so it is kept locally only once the server accepts it.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager

/** 更新群公告 */
internal class NoticeUpdateAction(
    private val activity: ChatDetailActivity,
) : (String) -> Unit {

    override fun invoke(notice: String) {
        val info = V2TIMGroupInfo()
        info.groupID = activity.targetID
        info.notification = notice
        V2TIMManager.getGroupManager().setGroupInfo(
            info,
            NoticeUpdateCallback(activity, notice),
        )
    }
}
