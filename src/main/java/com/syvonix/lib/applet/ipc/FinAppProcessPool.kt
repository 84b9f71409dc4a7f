/*
 * Keeps an in-memory registry of running applet processes keyed by appId, along with weak
 * references to activity-mode applets, and uses ActivityManager to check, finish and kill them.
 * addFinAppProcess registers a process. In doing so it evicts other entries that share its pid,
 * kills a replaced process for the same appId, notifies FinAppProcessHandler, and may schedule a
 * delayed pre-launch of a spare service process. Lookups by appId or codeId drop entries whose pid
 * is no longer alive. allocateActivityName hands out a numbered activity slot, or frees one by
 * closing processes once maxRunningApplet is reached. finAppProcessMap is a concurrent map, but
 * currentAppId and activityRefMap have no synchronization of their own.
 */
package com.syvonix.lib.applet.ipc

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.PreLaunchService
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.getMainHandler
import com.syvonix.lib.applet.utils.isProcessExist
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

object FinAppProcessPool {

    /**
     * Holds one entry per appId, so registering another process under an existing appId overwrites
     * the earlier entry.
     */
    private val finAppProcessMap = ConcurrentHashMap<String, FinAppProcess>()
    /**
     * Set by setCurrentAppId and addFinAppProcess; nothing here clears it when a process is
     * removed.
     */
    private var currentAppId: String? = null

    /**
     * Keyed by appId. The references are weak, so activity-mode applets can be finished from here
     * without this map keeping them alive.
     */
    private val activityRefMap = LinkedHashMap<String, WeakReference<Activity>>()

    fun getCurrentAppId(): String? {
        return currentAppId
    }

    fun setCurrentAppId(currentAppId: String) {
        this.currentAppId = currentAppId
        FLog.d("FinAppProcessPool", "setCurrentAppId : $currentAppId")
    }

    /**
     * Runs the eviction steps before storing the new process, so the map never holds two
     * non-activity entries with the same pid.
     */
    fun addFinAppProcess(finAppProcess: FinAppProcess, fromOnCreate: Boolean) {
        FLog.d("FinAppProcessPool", "addFinAppProcess : $finAppProcess")

        val appId = finAppProcess.appId
        currentAppId = appId

        // Activity 小程序不需要杀进程
        if (!finAppProcess.isActivity) {
            // 删除不同appId但同pid的进程信息
            finAppProcessMap.entries.removeAll {
                // A pid now hosting this appId can no longer be serving another appId, so those
                // stale entries are dropped without killing anything.
                it.key != finAppProcess.appId && it.value.pid == finAppProcess.pid
            }
            // 同一个 appId 进程对象不同
            val currFinAppProcess = finAppProcessMap[appId]
            // The old process is killed only if it has a different pid and is not activity-mode.
            // If the pid is the same, the entry is simply overwritten below.
            if (currFinAppProcess != null && currFinAppProcess.pid != finAppProcess.pid && !currFinAppProcess.isActivity) {
                killFinAppProcess(currFinAppProcess)
            }
        }

        finAppProcessMap[appId] = finAppProcess
        FinAppProcessHandler.onFinAppProcessAdded(finAppProcess)

        if (fromOnCreate && !finAppProcess.isActivity) {
            // Runs only for new non-activity processes reported from onCreate, about 3000 ms later
            // on the main thread.
            getMainHandler().postDelayed({ preLaunchService() }, 3000L)
        }
    }

    fun updateFinAppProcess(finAppProcess: FinAppProcess) {
        FLog.d("FinAppProcessPool", "updateFinAppProcess : $finAppProcess")
        // Overwrites the entry directly, without the pid eviction or kill logic of
        // addFinAppProcess.
        finAppProcessMap[finAppProcess.appId] = finAppProcess
    }

    /**
     * Returns null whenever FinAppClient.application is null, even if an entry exists and
     * needCheckIsExist is false. A registered pid that is no longer alive is removed from the map
     * as a side effect.
     */
    fun getFinAppProcess(appId: String, needCheckIsExist: Boolean = true): FinAppProcess? {
        FLog.d("FinAppProcessPool", "getFinAppProcess appId :$appId, $finAppProcessMap")
        val app = finAppProcessMap[appId]
        if (app != null) {
            FinAppClient.application?.let {
                if (!needCheckIsExist || it.isProcessExist(app.pid)) {
                    return app
                } else {
                    FLog.d("FinAppProcessPool", "getFinAppProcess :$app is not exist")
                    finAppProcessMap.remove(appId)
                }
            }
        }
        return null
    }

    fun getFinAppProcessByActivityName(activityName: String): FinAppProcess? {
        FLog.d("FinAppProcessPool", "getFinAppProcessByActivityName className :$activityName, $finAppProcessMap")
        // Matches by substring, so a query for a name ending in MainHome1 also matches one ending
        // in MainHome10. The first hit follows the map's iteration order.
        return finAppProcessMap.values.firstOrNull { it.activityName.contains(activityName) }
    }

    /**
     * Stops at the first entry whose codeId matches. If that entry's process is dead, the entry is
     * removed and null is returned without checking any later entries.
     */
    fun getFinAppProcessByCodeId(codeId: String): FinAppProcess? {
        FLog.d("FinAppProcessPool", "getFinAppProcessByCodeId codeId :$codeId, $finAppProcessMap")
        FinAppClient.application?.let {
            val iterator = finAppProcessMap.entries.iterator()
            while (iterator.hasNext()) {
                // 判断当前小程序code是否已经打开过
                val value = iterator.next().value
                if (value.codeId == codeId) {
                    if (it.isProcessExist(value.pid)) {
                        return value
                    } else {
                        FLog.d("FinAppProcessPool", "getFinAppProcessByCodeId :$value is not exist")
                        iterator.remove()
                    }
                    break
                }
            }
        }
        return null
    }

    /**
     * Uses the same substring match as getFinAppProcessByActivityName, then picks the app task
     * whose id equals the stored taskId. Any exception from the system calls yields null.
     */
    fun getAppTaskByActivityName(context: Context, activityName: String): ActivityManager.AppTask? {
        FLog.d("FinAppProcessPool", "getAppTaskByActivityName activityName :$activityName, $finAppProcessMap")
        val process = finAppProcessMap.values.firstOrNull { it.activityName.contains(activityName) } ?: return null
        return try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.appTasks.firstOrNull { it.taskInfo.id == process.taskId }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Removes by appId alone, unlike removeFinAppProcess, which first checks that the stored entry
     * is the same process.
     */
    fun discardFinAppProcess(finAppProcess: FinAppProcess) {
        finAppProcessMap.remove(finAppProcess.appId)
    }

    fun killFinAppProcessByAppId(appId: String) {
        // Passing false skips the liveness check, so a dead but still registered process is also
        // cleaned up.
        val finAppProcess = getFinAppProcess(appId, false)
        if (finAppProcess != null) {
            killFinAppProcess(finAppProcess)
        }
    }

    /**
     * Finishes the tasks of registered processes, kills every running process accepted by
     * isFinAppProcess (registered or not), then clears both maps.
     */
    fun killAllFinAppProcesses() {
        val application = FinAppClient.application
        if (application != null) {
            val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val finAppProcesses = finAppProcessMap.values.toMutableList()

            try {
                // Works on a copy of the registered processes. Each matched process is removed
                // from that copy, so it can finish at most one task.
                for (appTask in activityManager.appTasks.reversed()) {
                    try {
                        // Once every process has been matched, the remaining tasks are skipped
                        // rather than inspected.
                        if (finAppProcesses.isEmpty()) {
                            continue
                        }

                        var finished = false
                        var taskInfo: ActivityManager.RecentTaskInfo? = null
                        for (finAppProcess in finAppProcesses) {
                            if (!finAppProcess.isPreLaunch) {
                                if (taskInfo == null) {
                                    // taskInfo is read once per task, and only when a
                                    // non-pre-launched process needs comparing.
                                    taskInfo = appTask.taskInfo
                                }

                                if (finAppProcess.taskId == taskInfo!!.id) {
                                    finAppProcesses.remove(finAppProcess)
                                    finished = true
                                }
                            }

                            // Breaking right after the remove keeps the for-each from advancing
                            // over the list it just modified.
                            if (finished) {
                                break
                            }
                        }
                        if (finished) {
                            appTask.finishAndRemoveTask()
                        }
                    } catch (e: Exception) {
                        FLog.e("FinAppProcessPool", "killAllFinAppProcesses", e)
                    }
                }
            } catch (e: Exception) {
                FLog.e("FinAppProcessPool", "killAllFinAppProcesses", e)
            }

            // This step runs even if finishing the tasks threw. Pre-launched spare processes are
            // killed here as well.
            val runningProcesses = activityManager.runningAppProcesses
            if (runningProcesses != null) {
                for (appProcess in runningProcesses) {
                    if (FinAppProcess.isFinAppProcess(appProcess.processName)) {
                        android.os.Process.killProcess(appProcess.pid)
                    }
                }
            }

            finAppProcessMap.clear()

            for ((_, activityRef) in activityRefMap) {
                val activity = activityRef.get()
                activity?.finish()
            }

            activityRefMap.clear()
        }
    }

    fun getAllFinAppProcesses(): List<FinAppProcess> {
        // Returns a copy, so callers can iterate while the map changes.
        return ArrayList(finAppProcessMap.values)
    }

    fun removeFinAppProcess(finAppProcess: FinAppProcess) {
        FLog.d("FinAppProcessPool", "removeFinAppProcess : $finAppProcess")

        val appId = finAppProcess.appId
        val currFinAppProcess = finAppProcessMap[appId]
        if (currFinAppProcess != null) {
            // Every listed field must match. For example, a late removal for an old process with
            // pid 100 leaves a newer pid-200 entry for the same appId in place.
            if (currFinAppProcess.pid == finAppProcess.pid
                && currFinAppProcess.taskId == finAppProcess.taskId
                && currFinAppProcess.activityName == finAppProcess.activityName
                && currFinAppProcess.appId == appId
                && currFinAppProcess.keyHash == finAppProcess.keyHash
            ) {
                finAppProcessMap.remove(appId)
            }
        }
    }

    /**
     * Slot names are the FinAppHomeActivity class name plus MainHome or AppHome and an index from
     * 0 to maxRunningApplet - 1.
     */
    fun allocateActivityName(
        context: Context,
        isAppletModel: Boolean,
        referrer: String?
    ): String {
        val baseActivityName =
            FinAppHomeActivity::class.java.name + '$' + (if (isAppletModel) "MainHome" else "AppHome")
        // With no config, slot 0 is returned without any bookkeeping.
        var result: String = baseActivityName + "0"
        val finAppConfig = FinAppClient.finAppConfig
        val maxRunningCount = finAppConfig?.maxRunningApplet ?: return result

        val finAppProcesses = arrayListOf<FinAppProcess>()
        val activityNames = arrayListOf<String>()
        val referrers = arrayListOf<String>()
        // The referrer lists are passed only to ProcessComparator when the slots are full.
        if (!referrer.isNullOrBlank()) {
            referrers.add(referrer)
        }
        var runningAppProcesses =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        // Prunes entries whose pid is not among the running processes. If runningAppProcesses is
        // null, every entry is pruned.
        finAppProcessMap.entries.iterator().run {
            while (hasNext()) {
                val finAppProcess = next().value
                val runningAppProcess =
                    runningAppProcesses?.firstOrNull { it.pid == finAppProcess.pid }
                if (runningAppProcess == null) {
                    remove()
                    continue
                }
                finAppProcesses.add(finAppProcess)
                activityNames.add(finAppProcess.activityName)
                val processReferrer = finAppProcess.referrer
                if (!processReferrer.isNullOrBlank()) {
                    referrers.add(processReferrer)
                }
            }
        }

        // 取第一个未被占用的 Activity 名称
        val allocator: () -> Unit = {
            for (index in 0 until maxRunningCount) {
                val name = baseActivityName + index
                if (!activityNames.contains(name)) {
                    result = name
                    break
                }
            }
        }

        // Example with maxRunningCount 3: if names ending in 0 and 2 are in use, the allocator
        // returns the name ending in 1.
        if (finAppProcesses.size < maxRunningCount) {
            allocator.invoke()
        } else {
            var flag = false
            // Positions from maxRunningCount - 1 onward in the sorted order are considered. The
            // first one in the same mode (isActivity equals isAppletModel) gives up its name and
            // stays open. Every other process at those positions is closed and its name freed.
            // Example: with 3 slots and 4 processes, if position 2 matches the mode it is reused
            // and position 3 is closed.
            finAppProcesses.sortedWith(FinAppProcess.ProcessComparator(referrers)).forEachIndexed { index, fp ->
                if (index >= maxRunningCount - 1) {
                    if (fp.isActivity == isAppletModel) {
                        if (flag) {
                            FinAppProcessHandler.closeFinAppProcess(context, fp)
                            activityNames.remove(fp.activityName)
                        } else {
                            result = fp.activityName
                            flag = true
                        }
                    } else {
                        FinAppProcessHandler.closeFinAppProcess(context, fp)
                        activityNames.remove(fp.activityName)
                    }
                }
            }
            // If no process in the same mode was found, the allocator runs again over the names
            // freed by closing processes.
            if (!flag) {
                allocator.invoke()
            }
        }
        return result
    }

    /*
    销毁丢失的小程序进程
     */
    fun syncFinAppProcesses(application: Application) {
        // Finishes every app task whose taskInfo.id is -1. A task whose info cannot be read is
        // skipped, and failure to list the tasks is only logged.
        val activityManager =
            application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        try {
            activityManager.appTasks.filter {
                try {
                    it.taskInfo.id == -1
                } catch (e: Exception) {
                    FLog.e(
                        "FinAppProcessPool",
                        "syncFinAppProcesses",
                        e
                    )
                    return@filter false
                }
            }.forEach {
                it.finishAndRemoveTask()
            }
        } catch (e: Exception) {
            FLog.e(
                "FinAppProcessPool",
                "syncFinAppProcesses",
                e
            )
        }
    }

    /**
     * Activity-mode applets are finished through their weak reference. Other applets have their
     * task finished first and their pid killed afterward. The map entry is removed in both cases.
     */
    private fun killFinAppProcess(process: FinAppProcess) {
        val appId = process.appId
        if (process.isActivity) {
            activityRefMap[appId]?.get()?.finish()
            activityRefMap.remove(appId)
        } else {
            finishAppTask(process)
            android.os.Process.killProcess(process.pid)
        }
        finAppProcessMap.remove(appId)
    }

    private fun finishAppTask(process: FinAppProcess) {
        if (process.isPreLaunch) {
            if (process.isActivity) {
                activityRefMap[process.appId]?.get()?.finish()
                activityRefMap.remove(process.appId)
            }
        } else {
            // The task is found by comparing the stored taskId with each task's id. Errors reading
            // a task are logged and that task counts as no match.
            FinAppClient.application?.let { context ->
                val activityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                try {
                    activityManager.appTasks.find {
                        try {
                            process.taskId == it.taskInfo.id
                        } catch (e: Exception) {
                            FLog.e(
                                "FinAppProcessPool",
                                "finishAndRemoveTask ${process.appId}, ${e.localizedMessage}"
                            )
                            return@find false
                        }
                    }?.finishAndRemoveTask()
                } catch (e: Exception) {
                    FLog.e(
                        "FinAppProcessPool",
                        "finishAndRemoveTask ${process.appId}, ${e.localizedMessage}"
                    )
                }
            }
        }
    }

    fun addActivity(appId: String, activity: Activity) {
        // Replaces any earlier reference stored for this appId.
        activityRefMap[appId] = WeakReference(activity)
    }

    fun removeActivity(appId: String, activity: Activity) {
        activityRefMap[appId]?.let {
            // The reference must be this exact instance, so an older activity being destroyed
            // cannot unregister a newer one for the same appId. The process entry is dropped along
            // with it.
            if (activity == it.get()) {
                activityRefMap.remove(appId)
                finAppProcessMap.remove(appId)
            }
        }
    }

    /**
     * Copies every field under the new appId. activityRefMap and currentAppId are not changed.
     */
    fun renameFinAppProcess(appId: String, newAppId: String) {
        if (appId.isBlank() || newAppId.isBlank() || appId == newAppId) {
            return
        }

        finAppProcessMap[appId]?.let { fp ->
            val newFp = FinAppProcess(
                pid = fp.pid,
                taskId = fp.taskId,
                activityName = fp.activityName,
                codeId = fp.codeId,
                appId = newAppId,
                sdkVersion = fp.sdkVersion,
                appVersion = fp.appVersion,
                path = fp.path,
                extra = fp.extra,
                createdAt = fp.createdAt,
                isPreLaunch = fp.isPreLaunch,
                isActivity = fp.isActivity,
                referrer = fp.referrer,
                isMultiInstance = fp.isMultiInstance,
                keyHash = fp.keyHash,
            )
            // The new key is stored before the old one is removed, so a concurrent reader finds at
            // least one of them.
            finAppProcessMap[newAppId] = newFp
            finAppProcessMap.remove(appId)
        }
    }

    /**
     * 小程序子进程启动后，父进程预创建新的子进程
     */
    private fun preLaunchService() {
        val config = FinAppClient.finAppConfig ?: return
        if (!config.isEnablePreNewProcess) {
            return
        }

        val app = FinAppClient.application ?: return
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        var usedPreLaunches: ArrayList<Char>? = null
        // Looks for a running applet process whose pid is not registered, which counts as an
        // already existing spare. Registered matches record the last character of their process
        // name in usedPreLaunches. When the map is empty, any applet process counts as a spare.
        val processName = activityManager.runningAppProcesses?.find {
            if (it == null) return@find false
            if (!FinAppProcess.isFinAppProcess(it.processName)) return@find false
            if (finAppProcessMap.isEmpty()) return@find true
            finAppProcessMap.entries.forEach { entry ->
                if (entry.value.pid == it.pid) {
                    if (usedPreLaunches == null) {
                        usedPreLaunches = arrayListOf()
                    }
                    usedPreLaunches?.add(it.processName.last())
                    return@find false
                }
            }
            return@find true
        }?.processName

        // a pre created process already exists, so return
        if (processName != null) {
            FLog.d(
                "FinAppProcessPool",
                "preLaunchService a pre created process already exists"
            )
            return
        }

        // create a pre process
        var serviceClass: Class<*>? = null
        // With no recorded names this starts PreLaunchService0. With fewer than maxRunningApplet
        // recorded, it takes the first class whose last name character is unused: for example,
        // used 0 and 1 picks the first class ending in neither. Otherwise no service is started.
        val size = usedPreLaunches?.size
        if (size == null || size < 1) {
            serviceClass = PreLaunchService.PreLaunchService0::class.java
        } else if (size < config.maxRunningApplet) {
            val preLaunches =
                PreLaunchService.getPreLaunchServiceClasses()
            for (s in preLaunches) {
                if (!usedPreLaunches!!.contains(s.name.last())) {
                    serviceClass = s
                    break
                }
            }
        }

        serviceClass?.run {
            val className = this.simpleName
            try {
                // Failures to start the service are logged, not rethrown.
                app.startService(Intent(app, this))
                FLog.d("FinAppProcessPool", "preLaunchService $className")
            } catch (e: Exception) {
                FLog.e("FinAppProcessPool", "preLaunchService $className", e)
            }
        }
    }
}
