/*
 * Ends a quit-group request by closing the chat screen whatever the result. Only success posts the
 * group-changed event with quit set.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.pelreno.lemuroid.chick.event.ImGroupChangedEvent
import com.tencent.imsdk.v2.V2TIMCallback

import org.greenrobot.eventbus.EventBus

/** 退群请求返回 */
internal class QuitGroupCallback(
    private val activity: ChatDetailActivity,
) : V2TIMCallback {

    override fun onSuccess() {
        EventBus.getDefault().post(ImGroupChangedEvent(activity.targetID, quit = true))
        activity.finish()
    }

    override fun onError(code: Int, desc: String?) {
        // The error code and text are not used, and no toast is shown.
        activity.finish()
    }
}
