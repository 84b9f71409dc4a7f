/*
 * Makes sure the real kick runs at most once for a shared flag, however many times it is invoked
 * after the kick signal is sent.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import java.util.concurrent.atomic.AtomicBoolean

/** 踢人信令发送后：确保只执行一次真正的踢人 */
internal class KickProceed(
    private val sendDone: AtomicBoolean,
    private val activity: ChatDetailActivity,
    private val peerUserId: String,
    private val peerName: String,
) : () -> Unit {

    override fun invoke() {
        // compareAndSet succeeds only while the flag is false, so a second invoke finds true and
        // does nothing.
        if (sendDone.compareAndSet(false, true)) {
            activity.doKickMember(peerUserId, peerName)
        }
    }
}
