/*
 * Takes the manager flag, for example from GroupRoleCallback, and opens either a read-only notice
 * view or an editable form.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.function.im.util.ImUiDialogs

/** 点击群公告：仅管理可编辑；非管理只读展示 */
internal class ShowNoticeEditAction(
    private val activity: ChatDetailActivity,
) : (Boolean) -> Unit {

    override fun invoke(manager: Boolean) {
        // Non-managers get the read-only view and never reach the form.
        if (!manager) {
            activity.showGroupNoticeReadOnly()
            return
        }
        val noticeTitle = activity.getString(R.string.im_change_group_notice)
        // The form starts from groupNoticeForEdit, and its confirmed text goes to
        // NoticeUpdateAction.
        ImUiDialogs.showTextForm(
            activity,
            noticeTitle,
            activity.groupNoticeForEdit,
            500,
            true,
            null,
            NoticeUpdateAction(activity),
        )
    }
}
