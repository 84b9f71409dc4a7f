package com.pelreno.lemuroid.app

import androidx.work.testing.TestListenableWorkerBuilder
import com.pelreno.lemuroid.chick.function.game.GameManagerActivity
import com.pelreno.lemuroid.chick.work.GameManagerIndexWork
import com.pelreno.lemuroid.lib.injection.AndroidWorkerInjection
import com.syvonix.lib.applet.client.FinAppClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LemuroidApplicationTest {

    /** The manifest's application builds the Dagger graph, which injects an activity and a worker. */
    @Test
    fun bootsAndInjectsActivityAndWorker() {
        val app = RuntimeEnvironment.getApplication() as LemuroidApplication
        assertSame(app, LemuroidApplication.context)
        val activity = Robolectric.buildActivity(GameManagerActivity::class.java).create().get()
        assertNotNull(activity.saveSyncManager)
        val worker = TestListenableWorkerBuilder<GameManagerIndexWork>(app).build()
        AndroidWorkerInjection.inject(worker)
        assertSame(activity.retrogradeDb, worker.retrogradeDb)
    }

    @Test
    fun startRegistersProfileApiWithTheAppletHost() {
        val results = ArrayList<JSONObject>()
        FinAppClient.extensionApiManager.invoke("getUserProfile", JSONObject()) { results.add(it) }
        assertEquals(listOf("张三"), results.map { it.getString("nickName") })
    }
}
