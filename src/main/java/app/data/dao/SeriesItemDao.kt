/*
 * Declares Room queries over series_item: a bulk replace-on-conflict insert, a wipe, totals and
 * per-category counts, and category and id lookups. It also declares a capped name search and
 * recency lists ordered by the numeric value of lastModified. Two pairs are identical
 * (getSeriesItemsByIds with getByIds, and getRecentlyModified with recentByLastModified).
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.synolix.nnland.data.local.db.entities.SeriesItem

/**
 * Series of media.db. `lastModified` is the panel's epoch-seconds text, compared as a number.
 * Search patterns are used as given (LIKE).
 */
@Dao
interface SeriesItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<SeriesItem>)

    @Query("DELETE FROM series_item")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM series_item")
    suspend fun count(): Int

    /**
     * A category with no items has no row, and items whose categoryId is NULL share one group.
     */
    @Query("SELECT categoryId, COUNT(*) AS cnt FROM series_item GROUP BY categoryId")
    suspend fun countByCategory(): List<CategoryCount>

    /**
     * num orders first and name breaks ties; SQLite puts a NULL num first.
     */
    @Query("SELECT * FROM series_item WHERE categoryId = ? ORDER BY num, name")
    suspend fun getSeriesItemsByCategory(categoryId: String): List<SeriesItem>

    @Query("SELECT * FROM series_item WHERE seriesId IN (:ids)")
    suspend fun getSeriesItemsByIds(ids: List<Int>): List<SeriesItem>

    @Query("SELECT * FROM series_item WHERE seriesId IN (:ids)")
    suspend fun getByIds(ids: List<Int>): List<SeriesItem>

    @Query("SELECT * FROM series_item WHERE name LIKE ? ORDER BY name LIMIT ?")
    suspend fun searchByName(pattern: String, limit: Int): List<SeriesItem>

    /**
     * CAST makes the order numeric. Compared as text, 999 would outrank 1700000300; as integers
     * the order is reversed. Text without leading digits casts to 0, and a NULL lastModified sorts
     * last under DESC.
     */
    @Query("SELECT * FROM series_item ORDER BY CAST(lastModified AS INTEGER) DESC LIMIT ?")
    suspend fun getRecentlyModified(limit: Int): List<SeriesItem>

    @Query("SELECT * FROM series_item ORDER BY CAST(lastModified AS INTEGER) DESC LIMIT ?")
    suspend fun recentByLastModified(limit: Int): List<SeriesItem>

    /** Series whose lastModified is at or after [epochSeconds], newest first. */
    @Query("SELECT * FROM series_item WHERE CAST(lastModified AS INTEGER) >= ? ORDER BY CAST(lastModified AS INTEGER) DESC")
    suspend fun getSeriesModifiedSince(epochSeconds: Long): List<SeriesItem>
}
