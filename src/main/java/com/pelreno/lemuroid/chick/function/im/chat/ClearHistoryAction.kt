/*
 * Clears the current chat's message history through the IM SDK. The activity's isC2C flag chooses
 * the one-to-one call or the group call, and both report to one ClearHistoryCallback.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.tencent.imsdk.v2.V2TIMManager

/** 发起清空 C2C/群聊历史 */
internal class ClearHistoryAction(
    private val activity: ChatDetailActivity,
) : () -> Unit {

    override fun invoke() {
        val cb = ClearHistoryCallback(activity)
        if (activity.isC2C) {
            V2TIMManager.getMessageManager().clearC2CHistoryMessage(activity.targetID, cb)
        } else {
            V2TIMManager.getMessageManager().clearGroupHistoryMessage(activity.targetID, cb)
        }
    }
}
