/*
 * Reports whether the view model has the given message ID marked revoked.
 */
package com.pelreno.lemuroid.chick.function.im.chat

/** 判断消息是否已撤回 */
internal class RevokedChecker(
    private val activity: ChatActivity,
) : Function1<String, Boolean> {
    override fun invoke(id: String): Boolean = activity.mViewModel.isRevoked(id)
}
