/*
 * Applies the server result of the pin switch. Success posts the new pin state and a refresh
 * event. Failure puts the switch back and toasts the SDK's text, or a generic failure string.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.event.ImConversationPinChangedEvent
import com.pelreno.lemuroid.chick.event.ImConversationRefreshEvent
import com.tencent.imsdk.v2.V2TIMCallback

import org.greenrobot.eventbus.EventBus

/** 置顶开关结果（服务端失败则回滚 UI） */
internal class PinSwitchCallback(
    private val activity: ChatDetailActivity,
    private val checked: Boolean,
) : V2TIMCallback {

    override fun onSuccess() {
        EventBus.getDefault().post(ImConversationPinChangedEvent(activity.conversationID, checked))
        EventBus.getDefault().post(ImConversationRefreshEvent())
    }

    override fun onError(code: Int, desc: String?) {
        // Raised before the switch is set in code, so the rollback happens while
        // suppressSwitchCallback is true.
        activity.suppressSwitchCallback = true
        // checked is the state that was requested, so its opposite is the state before the user's
        // tap.
        activity.mViewBinding.swPin.isChecked = !checked
        // Reset in a posted task, so the flag is cleared only after the rollback has gone through
        // the main thread.
        activity.mViewBinding.root.post { activity.suppressSwitchCallback = false }
        activity.toast(desc ?: activity.getString(R.string.im_op_failed))
    }
}
