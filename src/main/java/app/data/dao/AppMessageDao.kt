package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.synolix.nnland.data.local.db.entities.AppMessage
import kotlinx.coroutines.flow.Flow

/**
 * Backend messages of media_user.db. A message received again is ignored (insert returns -1), so
 * its read time survives; the first read time is kept.
 */
@Dao
interface AppMessageDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(message: AppMessage): Long

    @Query("SELECT * FROM app_message ORDER BY receivedAt DESC LIMIT ?")
    fun observeRecent(limit: Int): Flow<List<AppMessage>>

    @Query("UPDATE app_message SET readAt = ? WHERE id = ? AND readAt IS NULL")
    suspend fun markRead(readAt: Long, id: Int)

    @Query("DELETE FROM app_message")
    suspend fun deleteAll()
}
