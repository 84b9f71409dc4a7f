package com.pelreno.lemuroid.lib.library.db.dao

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.pelreno.lemuroid.lib.library.db.entity.Game
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Dao
abstract class GameDao {
    @Query("SELECT * FROM games WHERE id = :id")
    abstract fun selectById(id: Int): Game?

    @Query("SELECT * FROM games WHERE fileUri = :fileUri")
    abstract fun selectByFileUri(fileUri: String): Game?

    @Query("SELECT * FROM games WHERE romId = :romId")
    abstract fun selectByRomId(romId: String): Game?

    @Query("SELECT * FROM games")
    abstract fun selectAll(): List<Game>

    @Query("SELECT * FROM games ORDER BY title ASC LIMIT :limit")
    abstract fun selectAll(limit: Int): Flow<List<Game>>

    @Query("SELECT * FROM games WHERE download = 1 ORDER BY title ASC LIMIT :limit")
    abstract fun selectDownloaded(limit: Int): Flow<List<Game>>

    @Query("SELECT * FROM games WHERE download = 0 ORDER BY title ASC LIMIT :limit")
    abstract fun selectLocal(limit: Int): Flow<List<Game>>

    @Insert
    abstract fun insert(game: Game)

    @Update
    abstract fun update(game: Game)

    @Delete
    abstract fun delete(games: List<Game>)

    @Query("SELECT * FROM games WHERE systemId = :systemId ORDER BY title ASC LIMIT :limit OFFSET :offset")
    protected abstract fun selectBySystem(systemId: String, limit: Int, offset: Int): List<Game>

    @Query("SELECT * FROM games WHERE systemId IN (:systemIds) ORDER BY title ASC LIMIT :limit OFFSET :offset")
    protected abstract fun selectBySystems(systemIds: List<String>, limit: Int, offset: Int): List<Game>

    fun selectBySystem(systemId: String): PagingSource<Int, Game> = pages { limit, offset -> selectBySystem(systemId, limit, offset) }

    fun selectBySystems(systemIds: List<String>): PagingSource<Int, Game> = pages { limit, offset -> selectBySystems(systemIds, limit, offset) }

    /** Pages by LIMIT/OFFSET (Room's own paging artifact is not in the build); the key is the offset. */
    private fun pages(query: (Int, Int) -> List<Game>) = object : PagingSource<Int, Game>() {
        override fun getRefreshKey(state: PagingState<Int, Game>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Game> {
            val offset = params.key ?: 0
            val games = withContext(Dispatchers.IO) { query(params.loadSize, offset) }
            val next = if (games.size < params.loadSize) null else offset + games.size
            return LoadResult.Page(games, if (offset == 0) null else maxOf(0, offset - params.loadSize), next)
        }
    }
}
