/*
 * Lazily builds one shared Room DAO for the game table and caches it in the singleton instance, so
 * every caller shares the same database.
 */
package com.pelreno.lemuroid.chick.room

import android.content.Context
import androidx.room.Room

class GameDaoHelper private constructor() {

    companion object {
        val instance: GameDaoHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GameDaoHelper() }
    }

    private var mGameDao: RoomGameDao? = null

    fun getDB(applicationContext: Context): RoomGameDao {
        if (mGameDao == null) {
            // Runs only on the first call; later calls return the cached DAO and ignore their
            // context. allowMainThreadQueries lets blocking queries run on the UI thread.
            mGameDao = Room.databaseBuilder(applicationContext, GameDatabase::class.java, "game.sqlite.db")
                .allowMainThreadQueries().build().gameDao
        }
        return mGameDao!!
    }
}
