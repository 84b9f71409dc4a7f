// Stand-in for the applet host SDK's config.
package com.syvonix.lib.applet.client

class FinAppConfig(val maxRunningApplet: Int, val isEnablePreNewProcess: Boolean)
