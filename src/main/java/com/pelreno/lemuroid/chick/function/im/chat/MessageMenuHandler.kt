/*
 * Adapts a message-and-view callback to the activity's showMessageActionMenu, using the view as
 * the anchor.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.tencent.imsdk.v2.V2TIMMessage

/** 在锚点处弹出消息操作菜单 */
internal class MessageMenuHandler(
    private val activity: ChatActivity,
) : Function2<V2TIMMessage, android.view.View, Unit> {
    override fun invoke(msg: V2TIMMessage, anchor: android.view.View) {
        activity.showMessageActionMenu(msg, anchor)
    }
}
