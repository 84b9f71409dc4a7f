/*
 * Checks a new group name from the rename dialog and submits it.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.pelreno.lemuroid.R
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager

/** 对话框确认改群名 */
internal class RenameGroupAction(
    private val activity: ChatDetailActivity,
) : (String) -> Unit {

    override fun invoke(name: String) {
        // An empty name only shows a prompt and sends nothing. Text made only of spaces is not
        // empty, so it is sent.
        if (name.isEmpty()) {
            activity.toast(R.string.im_please_enter_group_name)
            return
        }
        val info = V2TIMGroupInfo()
        info.groupID = activity.targetID
        info.groupName = name
        // The name is also handed to the callback, so local state changes only after the server
        // accepts it.
        V2TIMManager.getGroupManager().setGroupInfo(
            info,
            RenameGroupCallback(activity, name),
        )
    }
}
