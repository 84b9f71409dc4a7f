/*
 * Acts on the result of a join-group request made from a chat screen. The outcomes that end inside
 * the group start a new group ChatActivity titled with the invite's group name, then finish the
 * current screen. The other outcomes only show a toast and leave the user where they are.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.function.im.util.ImMessageText
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

/**
 * 申请入群回调。
 * - 成功：设置消息接收选项并进入群聊天页
 * - 10013：直接进入群聊天页
 * - 10004、10025：提示入群申请待处理
 * - 其他：提示错误信息
 */
public class GroupJoinCallback(
    private val invite: ImMessageText.GroupInvite,
    private val activity: ChatActivity,
) : V2TIMCallback {

    override fun onSuccess() {
        // 将该群的消息接收选项设为接收并提醒。
        V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(
            invite.groupID,
            0,
            null,
        )
        activity.toast(R.string.im_op_success)
        // 加群成功 → 直接进群聊天页。
        ChatActivity.start(
            activity,
            isC2C = false,
            id = invite.groupID,
            title = invite.groupName,
        )
        // Finishing after the start takes the old chat off the back stack, so going back does not
        // land on the invite's conversation.
        activity.finish()
    }

    override fun onError(code: Int, desc: String?) {
        when (code) {
            // 已是成员：直接进群聊天页。
            10013 -> {
                ChatActivity.start(
                    activity,
                    isC2C = false,
                    id = invite.groupID,
                    title = invite.groupName,
                )
                // This matches the success path but skips the receive option and the success
                // toast.
                activity.finish()
            }
            10004,
            10025 -> {
                activity.toast(R.string.im_join_group_pending)
            }
            else -> activity.toast(desc ?: activity.getString(R.string.im_op_failed))
        }
    }
}
