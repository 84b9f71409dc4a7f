/*
 * Handles the server reply to a group avatar upload. It logs the raw data, has the chat detail
 * activity extract an image URL, then applies it as the new group avatar or toasts a failure when
 * no URL comes back. Transport failures go, wrapped in an Exception, to the optional error
 * callback.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import android.util.Log
import com.google.gson.Gson
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.http.model.BaseResponse

class GroupAvatarUploadListener(
    private val error: ((Exception) -> Unit)?,
    private val activity: ChatDetailActivity,
) : OnHttpListener<BaseResponse<Any>> {
    override fun onHttpSuccess(result: BaseResponse<Any>?) {
        val data = result?.data
        // The JSON form is only used for logging; if serialization throws, it becomes null
        // instead.
        val json = runCatching { Gson().toJson(data) }.getOrNull()
        Log.i("GroupAvatarUpload", "<== success raw=${data?.javaClass?.simpleName} json=$json")
        val url = activity.resolveUploadedImageUrl(data)
        Log.i("GroupAvatarUpload", "    parsed url=$url")
        if (!url.isNullOrEmpty()) {
            activity.applyNewGroupAvatar(url)
        } else {
            Log.w("GroupAvatarUpload", "    parse failed -> toast")
            activity.toast(R.string.im_upload_group_avatar_failed)
        }
    }

    override fun onHttpFail(throwable: Throwable?) {
        error?.invoke(Exception(throwable))
    }
}
