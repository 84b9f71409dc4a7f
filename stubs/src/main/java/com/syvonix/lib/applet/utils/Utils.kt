// Stand-in for the applet host SDK's utils.
package com.syvonix.lib.applet.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper

fun getMainHandler(): Handler = Handler(Looper.getMainLooper())

/** Whether a process with [pid] is running. */
fun Context.isProcessExist(pid: Int): Boolean =
    (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses?.any { it.pid == pid } == true
