// Stand-in for the applet host SDK's logger.
package com.syvonix.lib.applet.modules.log

import android.util.Log

object FLog {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String, e: Throwable? = null) {
        Log.e(tag, msg, e)
    }
}
