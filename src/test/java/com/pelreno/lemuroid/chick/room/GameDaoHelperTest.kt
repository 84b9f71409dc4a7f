/*
 * Runs one download record through the Room DAO from GameDaoHelper: insert, a status update by
 * game id, a query, and removal. runBlocking lets the test call the DAO's suspend functions
 * directly.
 */
package com.pelreno.lemuroid.chick.room

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameDaoHelperTest {

    @Test
    fun downloadRecordIsStoredUpdatedAndRemoved() = runBlocking {
        val dao = GameDaoHelper.instance.getDB(RuntimeEnvironment.getApplication())
        val bean = RoomGameDataBean("Game", "Arcade", "c1", "1MB", "g1", "icon", "en", "http://x/g1.zip", "MAME", 1, "/rom/g1.zip", 7L)
        val id = dao.insertGame(bean)
        dao.updateDownloadStatus("g1", 4)
        val stored = dao.queryGame("g1")!!
        assertEquals(id.toInt(), stored.id)
        assertEquals(4, stored.currentStatus)
        // deleteGame on the bean as first built is expected to delete nothing, and deleteUserById
        // with the game id is what must clear the row.
        assertEquals(0, dao.deleteGame(bean))
        dao.deleteUserById("g1")
        assertNull(dao.queryGame("g1"))
    }
}
