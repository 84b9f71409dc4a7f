/*
 * A toast log interceptor that drops the SDK's repeat-operation notices and forces logging on.
 * Every other toast's text is logged together with the call stack that produced it.
 */
package com.pelreno.lemuroid.chick.utils

import android.util.Log
import com.hjq.toast.ToastLogInterceptor

/**
 * 在 [ToastLogInterceptor] 基础上增加堆栈打印；并可屏蔽 SDK 的「重复操作」类 toast。
 */
class LoggingToastInterceptor() : ToastLogInterceptor() {

    companion object {
        private const val TAG = "ToastUtils"

        /**
         * The text is trimmed and lowercased first, so " Do Not Repeat Operations." matches. Null
         * or blank text is never suppressed.
         */
        private fun isSuppressedSdkNoise(text: CharSequence?): Boolean {
            val s = text?.toString()?.trim().orEmpty()
            if (s.isEmpty()) return false
            val lower = s.lowercase()
            return lower.contains("do not repeat operations") ||
                lower.contains("donot repeat operations")
        }
    }

    override fun intercept(text: CharSequence?): Boolean {
        // Matching toasts return true before the base interceptor sees them.
        if (isSuppressedSdkNoise(text)) return true
        return super.intercept(text)
    }

    override fun printToast(text: CharSequence?) {
        super.printToast(text)
        val joinToString =
            Throwable().stackTrace.joinToString("\n") { element ->
                "  at " + element
            }
        Log.i(TAG, "toast=\"$text\" stack=\n$joinToString")
    }

    override fun isLogEnable(): Boolean {
        return true
    }
}
