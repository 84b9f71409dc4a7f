/*
 * Runs the activity's broadcast-then-quit flow when invoked.
 */
package com.pelreno.lemuroid.chick.function.im.chat

/** 广播退群提示后退群 */
internal class QuitTipAction(
    private val activity: ChatDetailActivity,
) : () -> Unit {

    override fun invoke() {
        activity.broadcastQuitTipAndQuit()
    }
}
