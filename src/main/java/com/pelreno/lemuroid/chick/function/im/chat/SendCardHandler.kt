/*
 * Forwards the user ID, plus the optional nickname and avatar URL, unchanged to the activity's
 * sendCardMessage.
 */
package com.pelreno.lemuroid.chick.function.im.chat

/** 发送名片消息 */
internal class SendCardHandler(
    private val activity: ChatActivity,
) : Function3<String, String?, String?, Unit> {
    override fun invoke(userId: String, nickName: String?, faceUrl: String?) {
        activity.sendCardMessage(userId, nickName, faceUrl)
    }
}
