/*
 * Forwards a tapped message to the activity's handleMessageClick. The tapped view passed in is not
 * used.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.tencent.imsdk.v2.V2TIMMessage

/** 点击消息气泡：交给 handleMessageClick 处理 */
internal class MessageTapHandler(
    private val activity: ChatActivity,
) : Function2<V2TIMMessage, android.view.View, Unit> {
    override fun invoke(msg: V2TIMMessage, view: android.view.View) {
        activity.handleMessageClick(msg)
    }
}
