package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.synolix.nnland.data.local.db.entities.Favorite

/** Favorites of media_user.db, one row per (type, contentId); type is "live", "vod" or "series". */
@Dao
interface FavoriteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favorite: Favorite)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addFavorite(favorite: Favorite)

    @Query("DELETE FROM favorite WHERE type = ? AND contentId = ?")
    suspend fun delete(type: String, contentId: Int)

    @Query("DELETE FROM favorite WHERE type = ? AND contentId = ?")
    suspend fun removeFavorite(type: String, contentId: Int)

    @Query("DELETE FROM favorite")
    suspend fun deleteAll()

    @Query("SELECT EXISTS(SELECT 1 FROM favorite WHERE type = ? AND contentId = ?)")
    suspend fun isFavorite(type: String, contentId: Int): Boolean

    @Query("SELECT * FROM favorite WHERE type = ? ORDER BY addedAt DESC")
    suspend fun getFavorites(type: String): List<Favorite>

    @Query("SELECT * FROM favorite WHERE type = ? ORDER BY addedAt DESC")
    suspend fun getFavoriteIds(type: String): List<Favorite>

    @Query("SELECT * FROM favorite WHERE type = ? ORDER BY addedAt DESC")
    suspend fun getFavoritesByType(type: String): List<Favorite>

    /** Every favorite, newest first (backup). */
    @Query("SELECT * FROM favorite ORDER BY addedAt DESC")
    suspend fun getAll(): List<Favorite>

    /** Adds the item when it is not a favorite, else removes it; true when it is one afterwards. */
    @Transaction
    suspend fun toggle(type: String, contentId: Int): Boolean {
        if (isFavorite(type, contentId)) {
            delete(type, contentId)
            return false
        }
        insert(Favorite(type, contentId, System.currentTimeMillis()))
        return true
    }
}
