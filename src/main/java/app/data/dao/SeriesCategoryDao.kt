/*
 * Declares Room queries for series_category: a replace-on-conflict bulk insert, two identical
 * wipes (deleteAll and clearSeries) and two identical ordered reads (getAll and getAllCategories).
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.synolix.nnland.data.local.db.entities.SeriesCategory

/** Series categories of media.db; lists come in the panel's order (sortOrder), then by name. */
@Dao
interface SeriesCategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: List<SeriesCategory>)

    @Query("DELETE FROM series_category")
    suspend fun deleteAll()

    @Query("DELETE FROM series_category")
    suspend fun clearSeries()

    /**
     * Ties on sortOrder fall back to name, so (1, Drama), (0, Kids) and (1, Action) read as Kids,
     * Action, Drama.
     */
    @Query("SELECT * FROM series_category ORDER BY sortOrder, name")
    suspend fun getAll(): List<SeriesCategory>

    @Query("SELECT * FROM series_category ORDER BY sortOrder, name")
    suspend fun getAllCategories(): List<SeriesCategory>
}
