/*
 * Opens the activity's image picker for any image MIME type.
 */
package com.pelreno.lemuroid.chick.function.im.chat

/** 打开系统相册选头像 */
internal class PickAvatarAction(
    private val activity: ChatDetailActivity,
) : () -> Unit {

    override fun invoke() {
        activity.pickGroupAvatar.launch("image/*")
    }
}
