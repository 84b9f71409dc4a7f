// Stand-in for the applet host SDK's record of a running applet (its process, task and activity slot).
package com.syvonix.lib.applet.ipc

data class FinAppProcess(
    val pid: Int,
    val taskId: Int,
    val activityName: String,
    val codeId: String,
    val appId: String,
    val sdkVersion: String,
    val appVersion: String,
    val path: String?,
    val extra: String?,
    val createdAt: Long,
    val isPreLaunch: Boolean,
    val isActivity: Boolean,
    val referrer: String?,
    val isMultiInstance: Boolean,
    val keyHash: String?,
) {
    /** Orders the applets to keep first: those named in [referrers], then the newest. */
    class ProcessComparator(private val referrers: List<String>) : Comparator<FinAppProcess> {
        override fun compare(a: FinAppProcess, b: FinAppProcess): Int =
            compareValuesBy(b, a, { it.appId in referrers }, { it.createdAt })
    }

    companion object {
        /** Applet processes are named "<package>:FinApp<n>". */
        fun isFinAppProcess(processName: String): Boolean = processName.contains(":FinApp")
    }
}
