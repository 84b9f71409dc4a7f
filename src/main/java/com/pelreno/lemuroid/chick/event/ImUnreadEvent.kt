package com.pelreno.lemuroid.chick.event

//消息未读数变更
data class ImUnreadEvent(
    val count: Long,
)
