package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.synolix.nnland.data.local.db.entities.Reminder
import kotlinx.coroutines.flow.Flow

/** Programme reminders of media_user.db; a reminder with id 0 gets a new id on insert. */
@Dao
interface ReminderDao {
    /** Returns the row id, which keys the reminder's alarm. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(reminder: Reminder): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(reminder: Reminder): Long

    @Query("DELETE FROM reminder WHERE id = ?")
    suspend fun deleteById(id: Long)

    suspend fun delete(reminder: Reminder) = deleteById(reminder.id)

    @Query("SELECT * FROM reminder ORDER BY startMs DESC")
    fun observeAll(): Flow<List<Reminder>>
}
