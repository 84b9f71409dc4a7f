/*
 * Applies a revoke result. On success the message ID is marked revoked in the view model.
 * Otherwise the given error, or a default revoke-failed string, is toasted.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.pelreno.lemuroid.R
import com.tencent.imsdk.v2.V2TIMMessage

internal class RevokeResultCallback(
    private val activity: ChatActivity,
    private val msg: V2TIMMessage,
) : Function2<Boolean, String?, Unit> {
    override fun invoke(success: Boolean, errorMsg: String?) {
        if (success) {
            activity.mViewModel.markRevoked(msg.msgID)
        } else {
            activity.toast(errorMsg ?: activity.getString(R.string.im_revoke_failed))
        }
    }
}
