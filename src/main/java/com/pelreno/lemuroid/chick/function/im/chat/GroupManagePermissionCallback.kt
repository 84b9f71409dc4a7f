/*
 * Gates a group-editing action on a permission result: true runs the action, while false shows a
 * no-permission toast.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.pelreno.lemuroid.R

internal class GroupManagePermissionCallback(
    private val action: () -> Unit,
    private val activity: ChatDetailActivity,
) : (Boolean) -> Unit {

    override fun invoke(canEdit: Boolean) {
        if (canEdit) {
            action()
        } else {
            activity.toast(R.string.im_group_edit_no_permission)
        }
    }
}
