/*
 * Declares the Room queries over the vod_stream table that VodStreamDao_Impl runs. They cover bulk
 * replace and wipe, a total and a per-category count, lookups by category or by id list, a name
 * search and a newest-first list.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.synolix.nnland.data.local.db.entities.VodStream

/**
 * Movies of media.db. `added` is the panel's epoch-seconds text, compared as a number for the
 * recent lists. Search patterns are used as given (LIKE).
 */
@Dao
interface VodStreamDao {
    /**
     * A stream whose key already exists has its old row removed and the new one written in its
     * place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(streams: List<VodStream>)

    @Query("DELETE FROM vod_stream")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM vod_stream")
    suspend fun count(): Int

    /**
     * Streams with a null categoryId fall together into one group of their own.
     */
    @Query("SELECT categoryId, COUNT(*) AS cnt FROM vod_stream GROUP BY categoryId")
    suspend fun countByCategory(): List<CategoryCount>

    @Query("SELECT * FROM vod_stream WHERE categoryId = ? ORDER BY num, name")
    suspend fun getVodStreamsByCategory(categoryId: String): List<VodStream>

    @Query("SELECT * FROM vod_stream WHERE streamId IN (:ids)")
    suspend fun getVodStreamsByIds(ids: List<Int>): List<VodStream>

    @Query("SELECT * FROM vod_stream WHERE streamId IN (:ids)")
    suspend fun getByIds(ids: List<Int>): List<VodStream>

    @Query("SELECT * FROM vod_stream WHERE name LIKE ? ORDER BY name LIMIT ?")
    suspend fun searchByName(pattern: String, limit: Int): List<VodStream>

    /**
     * Casting makes "100" sort above "20", which plain text order would reverse. In SQLite, text
     * with no leading digits casts to 0 and so sorts last.
     */
    @Query("SELECT * FROM vod_stream ORDER BY CAST(added AS INTEGER) DESC LIMIT ?")
    suspend fun getRecentlyAdded(limit: Int): List<VodStream>

    @Query("SELECT * FROM vod_stream ORDER BY CAST(added AS INTEGER) DESC LIMIT ?")
    suspend fun getRecentSync(limit: Int): List<VodStream>
}
