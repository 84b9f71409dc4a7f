/*
 * Opens the profile card page of whoever sent a tapped message, choosing the user ID by whether
 * the message is one's own.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.pelreno.lemuroid.chick.function.im.ImSdkManager
import com.pelreno.lemuroid.chick.function.im.contacts.UserProfileCardActivity
import com.tencent.imsdk.v2.V2TIMMessage

/** 点击头像：打开对应用户的资料卡片页 */
internal class AvatarTapHandler(
    private val activity: ChatActivity,
) : Function1<V2TIMMessage, Unit> {
    override fun invoke(msg: V2TIMMessage) {
        // For one's own messages the ID comes from ImSdkManager and no nickname is passed. A null
        // or empty ID opens nothing.
        if (msg.isSelf) {
            ImSdkManager.getImUserId()?.takeIf { it.isNotEmpty() }?.let {
                UserProfileCardActivity.start(activity, it, null)
            }
            return
        }
        (msg.userID ?: return).takeIf { it.isNotEmpty() }?.let {
            UserProfileCardActivity.start(activity, it, msg.nickName)
        }
    }
}
