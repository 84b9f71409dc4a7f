/*
 * Room database for the single GameDataBean table at schema version 1; Room generates the gameDao
 * getter.
 */
package com.pelreno.lemuroid.chick.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [RoomGameDataBean::class], version = 1)
abstract class GameDatabase : RoomDatabase() {
    abstract val gameDao: RoomGameDao
}
