package com.pelreno.lemuroid.chick.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface RoomGameDao {
    /**
     * Returns null when no row has this gameUid; gameUid is not the key, so if rows share it Room
     * returns the first.
     */
    @Query("SELECT * FROM GameDataBean WHERE gameUid = :gameUid")
    suspend fun queryGame(gameUid:String): RoomGameDataBean?

    @Query("SELECT * FROM GameDataBean")
    suspend fun queryGames(): List<RoomGameDataBean>

    /**
     * REPLACE only clashes on the id key, so a bean with a null id always adds a new row; the Long
     * is its rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGame(bean: RoomGameDataBean): Long

    @Delete
    suspend fun deleteGame(bean: RoomGameDataBean):Int

    /**
     * Rows are matched by id, so a bean whose id is null updates nothing and returns 0.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateGame(bean: RoomGameDataBean):Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGames(beans: Array<RoomGameDataBean>): List<Long>

    @Delete
    suspend fun deleteGames(beans: Array<RoomGameDataBean>):Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateGames(beans: Array<RoomGameDataBean>):Int

    @Query("DELETE FROM GameDataBean WHERE gameUid = :gameUid")
    suspend fun deleteUserById(gameUid: String)

    /**
     * Changes only the status column for each row with this gameUid.
     */
    @Query("UPDATE GameDataBean SET currentStatus = :currentStatus WHERE gameUid = :gameUid")
    suspend fun updateDownloadStatus(gameUid: String, currentStatus: Int)
}
