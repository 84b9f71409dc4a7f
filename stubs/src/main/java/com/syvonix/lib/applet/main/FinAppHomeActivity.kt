// Stand-in for the applet host SDK's applet activity; its slots are named $MainHome<n> / $AppHome<n>.
package com.syvonix.lib.applet.main

import android.app.Activity

open class FinAppHomeActivity : Activity()
