package app.reminder.work

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.dao.DaoCallable
import com.synolix.nnland.ui.reminder.RemindersActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Lifecycle-aware flow collector. Collects the reminders, newest start first,
 * inside the Activity's repeatOnLifecycle block.
 */
class RemindersLifecycleCollector(
    private val activity: RemindersActivity
) {
    suspend fun collect() {
        // The block is cancelled on stop and rerun on start, so the query and flow are rebuilt
        // each time.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val reminderDao = activity.reminderDao
            val query = RoomSQLiteQuery.acquire("SELECT * FROM reminder ORDER BY startMs DESC", 0)
            // DaoCallable serves several queries; 7 selects this one
            val callable = DaoCallable(reminderDao, query, 7)
            val reminders = CoroutinesRoom.createFlow(reminderDao.db, false, arrayOf("reminder"), callable)
            // collectLatest abandons an unfinished emit once a newer list arrives.
            reminders.collectLatest { list -> RemindersListUpdater(activity).emit(list) }
        }
    }
}
