package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.synolix.nnland.data.local.db.entities.LiveCategory

/** Live categories of media.db; lists come in the panel's order (sortOrder), then by name. */
@Dao
interface LiveCategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: List<LiveCategory>)

    @Query("DELETE FROM live_category")
    suspend fun deleteAll()

    @Query("DELETE FROM live_category")
    suspend fun clearLive()

    @Query("SELECT * FROM live_category ORDER BY sortOrder, name")
    suspend fun getAll(): List<LiveCategory>

    @Query("SELECT * FROM live_category ORDER BY sortOrder, name")
    suspend fun getAllCategories(): List<LiveCategory>

    /** [kind] names the section asking ("live"); the table holds live categories only. */
    suspend fun getCategories(kind: String): List<LiveCategory> = getAllCategories()
}
