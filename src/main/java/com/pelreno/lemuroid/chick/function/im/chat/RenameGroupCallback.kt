/*
 * Applies a confirmed group rename. On success it updates the stored edit and display names, the
 * toolbar title and the hint text, then posts a refresh and a group-info event; on failure it
 * shows a toast.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.event.ImConversationRefreshEvent
import com.pelreno.lemuroid.chick.event.ImGroupInfoUpdatedEvent
import com.tencent.imsdk.v2.V2TIMCallback

import org.greenrobot.eventbus.EventBus

/** 改群名结果 */
internal class RenameGroupCallback(
    private val activity: ChatDetailActivity,
    private val name: String,
) : V2TIMCallback {

    override fun onSuccess() {
        activity.groupNameForEdit = name
        // Set before applyGroupToolbarTitle is called on the next line, so the title can pick up
        // the new name.
        activity.displayGroupName = name
        activity.applyGroupToolbarTitle()
        activity.mViewBinding.tvGroupRenameHint.text = name
        EventBus.getDefault().post(ImConversationRefreshEvent())
        // The update event carries only groupName, keyed by targetID.
        EventBus.getDefault().post(ImGroupInfoUpdatedEvent(activity.targetID, groupName = name))
    }

    override fun onError(code: Int, desc: String?) {
        activity.toast(desc ?: activity.getString(R.string.im_op_failed))
    }
}
