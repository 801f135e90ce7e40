package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.synolix.nnland.data.local.db.entities.UserHistory
import kotlinx.coroutines.flow.Flow

/**
 * Watch history of media_user.db, one row per (type, contentId): playing an item again replaces
 * its row. Types are "live", "vod" and "series_episode" (contentId = episode, parentId = series).
 * "Continue" lists hold started, unfinished items; "recent" lists any played item; both newest first.
 * The id lists bind their type as the first parameter: continueVodIds/recentVodIds "vod",
 * recentLiveIds "live", the series lists "series_episode".
 */
@Dao
interface UserHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(history: UserHistory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: UserHistory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertHistoryItem(history: UserHistory)

    @Query("SELECT * FROM user_history WHERE type = ? AND contentId = ? LIMIT 1")
    suspend fun queryHistoryItem(type: String, contentId: Int): UserHistory?

    @Query("DELETE FROM user_history WHERE type = ? AND contentId = ?")
    suspend fun delete(type: String, contentId: Int)

    @Query("DELETE FROM user_history WHERE type = 'series_episode' AND parentId = ?")
    suspend fun deleteSeriesEpisodes(parentId: Int)

    @Query("DELETE FROM user_history")
    suspend fun deleteAll()

    @Query("SELECT * FROM user_history WHERE type = ?")
    fun observeByType(type: String): Flow<List<UserHistory>>

    @Query("SELECT * FROM user_history ORDER BY lastPlayedAt DESC LIMIT ?")
    suspend fun getRecent(limit: Int): List<UserHistory>

    @Query("SELECT contentId FROM user_history WHERE type = ? AND completed = 0 AND positionMs > 0 ORDER BY lastPlayedAt DESC LIMIT ?")
    suspend fun continueVodIds(limit: Int): List<Int>

    @Query("SELECT parentId FROM user_history WHERE type = ? AND completed = 0 AND positionMs > 0 AND parentId IS NOT NULL GROUP BY parentId ORDER BY MAX(lastPlayedAt) DESC LIMIT ?")
    suspend fun continueSeriesParentIds(limit: Int): List<Int>

    @Query("SELECT contentId FROM user_history WHERE type = ? ORDER BY lastPlayedAt DESC LIMIT ?")
    suspend fun recentLiveIds(limit: Int): List<Int>

    @Query("SELECT contentId FROM user_history WHERE type = ? ORDER BY lastPlayedAt DESC LIMIT ?")
    suspend fun recentVodIds(limit: Int): List<Int>

    @Query("SELECT parentId FROM user_history WHERE type = ? AND parentId IS NOT NULL GROUP BY parentId ORDER BY MAX(lastPlayedAt) DESC LIMIT ?")
    suspend fun recentSeriesParentIds(limit: Int): List<Int>
}
