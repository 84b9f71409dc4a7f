/*
 * Returns the activity's current playingVoiceMsgId, or null, each time it is called.
 */
package com.pelreno.lemuroid.chick.function.im.chat

/** 当前正在播放语音的消息 id */
internal class PlayingVoiceIdProvider(
    private val activity: ChatActivity,
) : Function0<String?> {
    override fun invoke(): String? = activity.playingVoiceMsgId
}
