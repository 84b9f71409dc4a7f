/*
 * Opens the chat screen for a one-to-one or group conversation, passing type, target id and title
 * as extras, with the id as the title when no name is given. A second open of the same target
 * within 650 ms is dropped. The throttle state lives in this singleton and is shared by every
 * caller on every screen.
 */
package com.pelreno.lemuroid.chick.function.im.util

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.pelreno.lemuroid.chick.function.im.chat.ChatActivity
import com.tencent.imsdk.v2.V2TIMConversation

object ImLauncher {
    private var lastOpenKey: String? = null
    private var lastOpenAt: Long = 0L
    private const val OPEN_THROTTLE_MS = 650L

    private fun shouldSkipDuplicateOpen(key: String): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A different key, or the same key after 650 ms, is not skipped. Every call, skipped or
        // not, restarts the window, so taps on one chat every 500 ms are all skipped after the
        // first.
        val skip = key == lastOpenKey && now - lastOpenAt < OPEN_THROTTLE_MS
        lastOpenKey = key
        lastOpenAt = now
        return skip
    }

    fun openConversation(ctx: Context, conv: V2TIMConversation) {
        // Every type other than C2C goes down the group path.
        if (conv.getType() == V2TIMConversation.V2TIM_C2C) {
            openC2C(ctx, conv.getUserID(), conv.getShowName())
        } else {
            openGroup(ctx, conv.getGroupID(), conv.getShowName())
        }
    }

    fun openC2C(ctx: Context, userId: String?, name: String? = null) {
        // A null id returns before the throttle state is touched.
        userId ?: return
        if (shouldSkipDuplicateOpen("c2c:$userId")) return
        ctx.startActivity(
            Intent(ctx, ChatActivity::class.java).apply {
                putExtra("type", V2TIMConversation.V2TIM_C2C)
                putExtra("target", userId)
                putExtra("title", name ?: userId)
            },
        )
    }

    fun openGroup(ctx: Context, groupId: String?, name: String? = null) {
        groupId ?: return
        if (shouldSkipDuplicateOpen("grp:$groupId")) return
        ctx.startActivity(
            Intent(ctx, ChatActivity::class.java).apply {
                putExtra("type", V2TIMConversation.V2TIM_GROUP)
                putExtra("target", groupId)
                putExtra("title", name ?: groupId)
            },
        )
    }
}
