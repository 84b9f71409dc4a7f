/*
 * Carries a Tencent IM V2TIMMessage together with its targetID string and isC2C flag.
 */
package com.pelreno.lemuroid.chick.event

import com.tencent.imsdk.v2.V2TIMMessage

data class ImChatLocalMessageEvent(
    val targetID: String,
    val isC2C: Boolean,
    val message: V2TIMMessage
)
