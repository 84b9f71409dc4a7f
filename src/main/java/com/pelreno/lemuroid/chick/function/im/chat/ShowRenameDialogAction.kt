/*
 * Opens the rename form, filled in with groupNameForEdit. Its confirmed text goes to
 * RenameGroupAction, which checks it and submits it.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.function.im.util.ImUiDialogs

/** 展示修改群名对话框 */
internal class ShowRenameDialogAction(
    private val activity: ChatDetailActivity,
) : () -> Unit {

    override fun invoke() {
        val renameTitle = activity.getString(R.string.im_change_group_name)
        ImUiDialogs.showTextForm(
            activity,
            renameTitle,
            activity.groupNameForEdit,
            30,
            false,
            null,
            RenameGroupAction(activity),
        )
    }
}
