/*
 * Finishes a group notice update. On success it stores the text for the next edit, redraws the
 * preview and posts a refresh; on failure it only shows a toast.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.event.ImConversationRefreshEvent
import com.tencent.imsdk.v2.V2TIMCallback

import org.greenrobot.eventbus.EventBus

/** 公告更新结果 */
internal class NoticeUpdateCallback(
    private val activity: ChatDetailActivity,
    private val notice: String,
) : V2TIMCallback {

    override fun onSuccess() {
        // Stored before the preview is rebound, so the preview reads the new text.
        activity.groupNoticeForEdit = notice
        activity.bindGroupNoticePreview()
        EventBus.getDefault().post(ImConversationRefreshEvent())
    }

    override fun onError(code: Int, desc: String?) {
        activity.toast(desc ?: activity.getString(R.string.im_op_failed))
    }
}
