/*
 * Checks, under Robolectric on SDK 35, how FinAppProcessPool registers applet processes, finds
 * them by app id, activity name and code id, and kills or drops them. setUp hands FinAppClient the
 * test application and makes the shadowed ActivityManager report running processes for pids 1 and
 * 2, the only pids these applets use. tearDown discards every pooled entry, so no test sees
 * another test's processes.
 */
package com.syvonix.lib.applet.ipc

import android.app.ActivityManager
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FinAppProcessPoolTest {

    /**
     * The pid is passed twice. The activity name ends in $MainHome plus the pid, and the code id
     * is code- plus the app id. For example, applet("a", 1) gives the suffix $MainHome1 and the
     * code id code-a.
     */
    private fun applet(appId: String, pid: Int) = FinAppProcess(
        pid, pid, FinAppHomeActivity::class.java.name + "\$MainHome$pid", "code-$appId", appId, "1", "1",
        null, null, 0L, false, false, null, false, null,
    )

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        FinAppClient.application = app
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setProcesses(listOf(1, 2).map { ActivityManager.RunningAppProcessInfo("p:FinApp$it", it, null) })
    }

    @After
    fun tearDown() = FinAppProcessPool.getAllFinAppProcesses().forEach(FinAppProcessPool::discardFinAppProcess)

    @Test
    fun appletIsFoundByItsIdsUntilKilled() {
        val a = applet("a", 1)
        FinAppProcessPool.addFinAppProcess(a, false)
        assertEquals(a, FinAppProcessPool.getFinAppProcess("a"))
        // Only the suffix is given, so this lookup has to match without the class-name prefix.
        assertEquals(a, FinAppProcessPool.getFinAppProcessByActivityName("\$MainHome1"))
        assertEquals(a, FinAppProcessPool.getFinAppProcessByCodeId("code-a"))
        FinAppProcessPool.killFinAppProcessByAppId("a")
        assertTrue(ShadowProcess.wasKilled(1))
        assertNull(FinAppProcessPool.getFinAppProcess("a"))
    }

    @Test
    fun newProcessOfAnAppIdKillsItsOlderProcess() {
        FinAppProcessPool.addFinAppProcess(applet("a", 1), false)
        val newer = applet("a", 2)
        FinAppProcessPool.addFinAppProcess(newer, false)
        assertTrue(ShadowProcess.wasKilled(1))
        assertEquals(listOf(newer), FinAppProcessPool.getAllFinAppProcesses())
    }

    @Test
    fun pidReusedByAnotherAppIdDropsTheOldEntry() {
        FinAppProcessPool.addFinAppProcess(applet("a", 1), false)
        val b = applet("b", 1)
        FinAppProcessPool.addFinAppProcess(b, false)
        // Pid 1 now belongs to b, so the older entry is dropped without killing the process.
        assertFalse(ShadowProcess.wasKilled(1))
        assertEquals(listOf(b), FinAppProcessPool.getAllFinAppProcesses())
    }
}
