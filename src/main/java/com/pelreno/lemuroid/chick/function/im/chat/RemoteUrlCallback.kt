/*
 * Receives a video's remote URL from the IM SDK. On the UI thread it clears the busy mark for
 * message mid, then opens the preview or shows a play-failed toast.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.pelreno.lemuroid.R
import com.tencent.imsdk.v2.V2TIMValueCallback

/** 拿到远端 URL 后打开视频预览，失败时提示 */
public class RemoteUrlCallback(
    private val activity: ChatActivity,
    private val mid: String,
) : V2TIMValueCallback<String> {

    override fun onSuccess(url: String?) {
        // A null or blank URL counts as a failure, just like onError.
        val remote = url?.trim().orEmpty()
        activity.runOnUiThread {
            clearVideoBusy(activity, mid)
            if (remote.isNotEmpty()) {
                activity.openVideoPreviewThrottled(remote)
            } else {
                activity.toast(R.string.im_play_failed)
            }
        }
    }

    override fun onError(code: Int, desc: String?) {
        activity.runOnUiThread {
            clearVideoBusy(activity, mid)
            activity.toast(R.string.im_play_failed)
        }
    }
}
