/*
 * Declares Room queries over the live_stream table. They cover a bulk replace-on-conflict insert,
 * a wipe, totals and per-category counts, and lookups by id, category or id list. They also cover
 * name searches capped by a row limit. Two pairs run identical SQL (getLiveStreamsByIds with
 * getByIds, and searchLiveStreams with searchByName), so each pair returns the same rows.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.synolix.nnland.data.local.db.entities.LiveStream

/**
 * Live channels of media.db. Search patterns are used as given (LIKE), so callers add their own %
 * wildcards. Lists by ids follow the database's order, not the order of the ids.
 */
@Dao
interface LiveStreamDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(streams: List<LiveStream>)

    @Query("DELETE FROM live_stream")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM live_stream")
    suspend fun count(): Int

    /**
     * A category with no streams produces no row. Streams whose categoryId is NULL are counted
     * together in one group.
     */
    @Query("SELECT categoryId, COUNT(*) AS cnt FROM live_stream GROUP BY categoryId")
    suspend fun countByCategory(): List<CategoryCount>

    /**
     * num orders first and name breaks ties: (3, B), (3, A) and (1, Z) come back as Z, A, B.
     * SQLite puts a NULL num ahead of every number.
     */
    @Query("SELECT * FROM live_stream ORDER BY num, name")
    suspend fun getAllLiveStreams(): List<LiveStream>

    @Query("SELECT * FROM live_stream WHERE streamId = ? LIMIT 1")
    suspend fun getLiveStreamById(streamId: Int): LiveStream?

    @Query("SELECT * FROM live_stream WHERE categoryId = ? ORDER BY num, name")
    suspend fun getLiveStreamsByCategory(categoryId: String): List<LiveStream>

    /**
     * IN only tests membership, so a repeated id still returns its row once.
     */
    @Query("SELECT * FROM live_stream WHERE streamId IN (:ids)")
    suspend fun getLiveStreamsByIds(ids: List<Int>): List<LiveStream>

    @Query("SELECT * FROM live_stream WHERE streamId IN (:ids)")
    suspend fun getByIds(ids: List<Int>): List<LiveStream>

    /**
     * Without wildcards the pattern matches whole names only. SQLite's LIKE ignores ASCII case, so
     * news also finds NEWS. A negative limit returns every match.
     */
    @Query("SELECT * FROM live_stream WHERE name LIKE ? ORDER BY name LIMIT ?")
    suspend fun searchLiveStreams(pattern: String, limit: Int): List<LiveStream>

    @Query("SELECT * FROM live_stream WHERE name LIKE ? ORDER BY name LIMIT ?")
    suspend fun searchByName(pattern: String, limit: Int): List<LiveStream>

    /** Like [searchByName], grouped by category (multi-screen search). */
    @Query("SELECT * FROM live_stream WHERE name LIKE ? ORDER BY categoryId, num, name LIMIT ?")
    suspend fun searchInCategoryOrder(pattern: String, limit: Int): List<LiveStream>
}
