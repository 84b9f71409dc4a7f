/*
 * Handles the result of a history clear. On success it shows a toast and posts a cleared event
 * keyed by conversationID, then a refresh event; on failure it toasts the SDK's text, or a generic
 * failure string when that text is null.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.event.ImConversationRefreshEvent
import com.pelreno.lemuroid.chick.event.ImHistoryClearedEvent
import com.tencent.imsdk.v2.V2TIMCallback

import org.greenrobot.eventbus.EventBus

/** 清空聊天记录结果；成功后通知消息列表清屏 */
internal class ClearHistoryCallback(
    private val activity: ChatDetailActivity,
) : V2TIMCallback {

    override fun onSuccess() {
        activity.toast(R.string.im_clear_history_done)
        // The event is sticky, so a message list that subscribes after this post still receives it
        // and can empty itself.
        EventBus.getDefault().postSticky(ImHistoryClearedEvent(activity.conversationID))
        EventBus.getDefault().post(ImConversationRefreshEvent())
    }

    override fun onError(code: Int, desc: String?) {
        activity.toast(desc ?: activity.getString(R.string.im_op_failed))
    }
}
