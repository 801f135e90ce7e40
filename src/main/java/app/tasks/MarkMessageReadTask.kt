package app.tasks

import androidx.room.CoroutinesRoom
import com.synolix.nnland.data.local.db.UserDataDatabase_Impl
import com.synolix.nnland.data.local.db.entities.AppMessage
import com.synolix.nnland.ui.messaging.MessagesActivity
import dao.MarkReadCallable

/**
 * Marks the message read, stamped with the current time.
 */
class MarkMessageReadTask(
    private val activity: MessagesActivity,
    private val message: AppMessage,
) {
    suspend fun run() {
        val dao = activity.dao
        val id = message.id
        // The update runs inside a Room transaction.
        CoroutinesRoom.execute(
            dao.db as UserDataDatabase_Impl,
            true,
            MarkReadCallable(dao, System.currentTimeMillis(), id),
        )
    }
}
