/*
 * Calls the same proceed action whether the kick signal message is sent or fails, so a send error
 * never blocks the kick.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback

/** 发送成功/失败后执行 [proceed]（踢人信令） */
internal class KickSendCallback(
    private val proceed: () -> Unit,
) : V2TIMSendCallback<V2TIMMessage> {

    override fun onSuccess(t: V2TIMMessage?) = proceed()

    override fun onError(code: Int, desc: String?) = proceed()

    override fun onProgress(progress: Int) {
    }
}
