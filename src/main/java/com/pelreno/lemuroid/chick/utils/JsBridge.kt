/*
 * Exposes methods to a page's JavaScript through a WebView bridge. Most of them parse the page's
 * string argument into a JSONObject and forward it to the matching JSCallback method, so page
 * calls become native callbacks. saveImage instead decodes a base64 image and saves it, asking for
 * storage permission only where the Android version needs it. It then notifies the optional
 * success listener, which must be set before a save finishes to hear of it.
 */
package com.pelreno.lemuroid.chick.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import android.webkit.JavascriptInterface
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.pelreno.lemuroid.R
import org.json.JSONObject

class JsBridge(private var mJsCallback: JSCallback, private val mContext: Context) {
    private var mDownloadGifSuccessListener: DownloadGifSuccessListener? = null

    /**
     * This is only checked below API 29; on newer versions saveImage saves without asking for any
     * permission.
     */
    private val permissions = arrayListOf<String>(Permission.WRITE_EXTERNAL_STORAGE)

    fun setDownloadGifSuccessListener(downloadGifSuccessListener: DownloadGifSuccessListener?) {
        mDownloadGifSuccessListener = downloadGifSuccessListener
    }

    /**
     * The base64 text is decoded into bytes and then into a bitmap. The listener is notified only
     * when saveScreenShotBitmap reports true, so a failed save makes no callback.
     */
    private fun convertToGifAndProcess(base64Data: String) {
        val bt = Base64.decode(base64Data, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(bt, 0, bt.size)
        val success = saveScreenShotBitmap(mContext, bitmap)
        if(success) {
            mDownloadGifSuccessListener?.downloadGifSuccess("")
        }
    }

    interface JSCallback {
        fun getUserToken(data: JSONObject)
        fun userLoginStatusChanged(data: JSONObject)
        fun SetStatusBarColor(data: JSONObject)
        fun getSystemInfo(data: JSONObject)
        fun getRomDownloadedStatus(data: JSONObject)
        fun thirdLogin(data: JSONObject)
        fun applicationInfo(data: JSONObject)
        fun googleTranslate(data: JSONObject)
    }

    /**
     * Each bridge method passes its string to JSONObject, which throws on text that is not a JSON
     * object, so the page must send a serialized object.
     */
    @JavascriptInterface
    fun GetUserToken(data: String) {
        mJsCallback?.getUserToken(JSONObject(data))
    }

    @JavascriptInterface
    fun UserLoginStatusChanged(data: String) {
        mJsCallback?.userLoginStatusChanged(JSONObject(data))
    }

    @JavascriptInterface
    fun SetStatusBarColor(data: String) {
        mJsCallback?.SetStatusBarColor(JSONObject(data))
    }

    @JavascriptInterface
    fun getSystemInfo(data: String) {
        mJsCallback?.getSystemInfo(JSONObject(data))
    }

    @JavascriptInterface
    fun getRomDownloadedStatus() {
    }

    @JavascriptInterface
    fun ThirdPartyLogin(data: String) {
        mJsCallback?.thirdLogin(JSONObject(data))
    }

    @JavascriptInterface
    fun GetApplicationInfo(data: String) {
        mJsCallback?.applicationInfo(JSONObject(data))
    }

    @JavascriptInterface
    fun GoogleTranslate(data: String) {
        mJsCallback?.googleTranslate(JSONObject(data))
    }

    @JavascriptInterface
    fun saveImage(base64Data: String) {
        // API 29 is Android 10. Below it the save waits until WRITE_EXTERNAL_STORAGE is already
        // granted or is granted by the request.
        if (Build.VERSION.SDK_INT < 29) {
            if (XXPermissions.isGranted(mContext, permissions)) {
                // 已有权限，执行保存到相册
                convertToGifAndProcess(base64Data)
            } else {
                // 存储权限申请，Android 10 之前需要
                XXPermissions.with(mContext)
                    .permission(permissions)
                    .request(object : PermissionCallback() {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // The save runs only when every requested permission was granted. An
                            // outright refusal goes to PermissionCallback.onDenied instead of
                            // here.
                            if (all) {
                                convertToGifAndProcess(base64Data)
                            } else {
                                ToastUtils.show(R.string.common_permission_tips)
                            }
                        }
                    })
            }
        } else {
            // 不需要存储权限，直接执行保存到相册
            convertToGifAndProcess(base64Data)
        }
    }

    interface DownloadGifSuccessListener {
        fun downloadGifSuccess(absoluteGifPath: String?)
    }
}
