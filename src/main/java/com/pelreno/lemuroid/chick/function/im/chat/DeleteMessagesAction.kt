/*
 * Deletes one message through the IM SDK. Only after the SDK reports success does it remove every
 * entry with the same msgID from the view model's list.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage

internal class DeleteMessagesAction(
    private val msg: V2TIMMessage,
    private val activity: ChatActivity,
) : Function0<Unit> {
    override fun invoke() {
        V2TIMManager.getMessageManager().deleteMessages(listOf(msg), object : V2TIMCallback {
            override fun onSuccess() {
                // With no list loaded there is nothing to update. A copy is edited and then
                // posted, and postValue may be called from any thread.
                val current = activity.mViewModel.messages.value?.toMutableList() ?: return
                current.removeAll { it.msgID == msg.msgID }
                activity.mViewModel.messages.postValue(current)
            }

            override fun onError(code: Int, desc: String?) {}
        })
    }
}
