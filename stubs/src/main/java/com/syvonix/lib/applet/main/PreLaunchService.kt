// Stand-in for the applet host SDK's services that pre-create applet processes.
package com.syvonix.lib.applet.main

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class PreLaunchService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    class PreLaunchService0 : PreLaunchService()

    companion object {
        fun getPreLaunchServiceClasses(): List<Class<out PreLaunchService>> = listOf(PreLaunchService0::class.java)
    }
}
