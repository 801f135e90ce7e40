/*
 * Declares Room queries for vod_category: a replace-on-conflict bulk insert, two identical wipes
 * (deleteAll and clearVod) and two identical ordered reads (getAll and getVodCategories).
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.synolix.nnland.data.local.db.entities.VodCategory

/** Movie categories of media.db; lists come in the panel's order (sortOrder), then by name. */
@Dao
interface VodCategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: List<VodCategory>)

    @Query("DELETE FROM vod_category")
    suspend fun deleteAll()

    @Query("DELETE FROM vod_category")
    suspend fun clearVod()

    /**
     * Rows with the same sortOrder come back by name, and a NULL sortOrder sorts ahead of every
     * number in SQLite.
     */
    @Query("SELECT * FROM vod_category ORDER BY sortOrder, name")
    suspend fun getAll(): List<VodCategory>

    @Query("SELECT * FROM vod_category ORDER BY sortOrder, name")
    suspend fun getVodCategories(): List<VodCategory>
}
