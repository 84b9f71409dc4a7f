// Stand-in for the applet host SDK's extension API registry: applets call host APIs by name.
package com.syvonix.lib.applet.client

import com.syvonix.lib.applet.api.AbsApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

class ExtensionApiManager {
    private val apis = HashMap<String, AbsApi>()

    fun registerApi(api: AbsApi) {
        api.apis().forEach { apis[it] = api }
    }

    /** Calls the API registered under [name]; an unknown name is not answered. */
    fun invoke(name: String, params: JSONObject, callback: ICallback) {
        apis[name]?.invoke(name, params, callback)
    }
}
