// Stand-in for the applet host SDK's client (FinClip-like): the host application, its config and registered APIs.
package com.syvonix.lib.applet.client

import android.app.Application

object FinAppClient {
    var application: Application? = null
    var finAppConfig: FinAppConfig? = null
    val extensionApiManager = ExtensionApiManager()
}
