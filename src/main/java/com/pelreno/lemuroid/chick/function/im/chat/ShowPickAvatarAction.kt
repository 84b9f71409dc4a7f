/*
 * Shows the group-avatar menu with a PickAvatarAction attached, so choosing it opens the image
 * picker.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.pelreno.lemuroid.chick.function.im.util.ImUiDialogs

/** 展示「修改群头像」菜单 */
internal class ShowPickAvatarAction(
    private val activity: ChatDetailActivity,
) : () -> Unit {

    override fun invoke() {
        ImUiDialogs.showPickGroupAvatar(
            activity,
            PickAvatarAction(activity),
        )
    }
}
