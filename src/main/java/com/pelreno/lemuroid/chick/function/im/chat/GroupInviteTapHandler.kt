/*
 * Wraps the handling of a tapped group invite card as a one-argument function. The function passes
 * the invite unchanged to the activity's handleGroupInviteTap.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.pelreno.lemuroid.chick.function.im.util.ImMessageText

/** 点击群邀请卡片：交给 handleGroupInviteTap 处理 */
internal class GroupInviteTapHandler(
    private val activity: ChatActivity,
) : Function1<ImMessageText.GroupInvite, Unit> {
    override fun invoke(invite: ImMessageText.GroupInvite) {
        activity.handleGroupInviteTap(invite)
    }
}
