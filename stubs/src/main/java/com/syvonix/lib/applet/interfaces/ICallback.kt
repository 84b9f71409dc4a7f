// Stand-in for the applet host SDK's API result callback.
package com.syvonix.lib.applet.interfaces

import org.json.JSONObject

fun interface ICallback {
    fun onSuccess(result: JSONObject)
}
