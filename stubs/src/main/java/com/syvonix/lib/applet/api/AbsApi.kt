// Stand-in for the applet host SDK's base class of host APIs that applets call.
package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

abstract class AbsApi {
    /** The API names this object answers. */
    abstract fun apis(): Array<String>

    abstract fun invoke(name: String, params: JSONObject, callback: ICallback)
}
