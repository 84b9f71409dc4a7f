/*
 * Fills the chat detail member strip for a one-to-one chat from a friend-info lookup. It ignores
 * any reply whose token no longer matches the activity's current one. On both success and error,
 * it clears the strip and adds one member cell for the target, then the invite cell.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback

class C2CMembersStripCallback(
    private val token: Int,
    private val activity: ChatDetailActivity,
) : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {

    override fun onSuccess(list: List<V2TIMFriendInfoResult>) {
        // Ignore responses from a superseded request
        if (token != activity.c2cStripToken) return
        val friend = list.firstOrNull()?.friendInfo
        val fallbackTitle = activity.intent.getStringExtra("title").orEmpty()
        // Takes the first non-empty value of remark, nickname, the "title" extra and then the
        // target ID. For example, an empty remark with nickname "Ann" shows "Ann".
        val name = friend?.friendRemark?.takeIf { it.isNotEmpty() }
            ?: friend?.userProfile?.nickName?.takeIf { it.isNotEmpty() }
            ?: fallbackTitle.ifEmpty { activity.targetID }
        val avatar = friend?.userProfile?.faceUrl
        activity.mViewBinding.llMembers.removeAllViews()
        activity.addMemberCell(activity.targetID, avatar, name)
        activity.addInviteCell()
    }

    override fun onError(code: Int, desc: String?) {
        if (token != activity.c2cStripToken) return
        activity.mViewBinding.llMembers.removeAllViews()
        val fallbackTitle = activity.intent.getStringExtra("title").orEmpty()
        val name = fallbackTitle.ifEmpty { activity.targetID }
        activity.addMemberCell(activity.targetID, null, name)
        activity.addInviteCell()
    }
}
