// Stand-in for the applet host SDK's process events.
package com.syvonix.lib.applet.ipc

import android.content.Context

object FinAppProcessHandler {
    fun onFinAppProcessAdded(finAppProcess: FinAppProcess) {}

    /** Closes an applet to free its activity slot. */
    fun closeFinAppProcess(context: Context, finAppProcess: FinAppProcess) {
        FinAppProcessPool.killFinAppProcessByAppId(finAppProcess.appId)
    }
}
