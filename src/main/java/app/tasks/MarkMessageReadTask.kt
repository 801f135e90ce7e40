package app.tasks

import com.synolix.nnland.data.local.db.entities.AppMessage
import com.synolix.nnland.ui.messaging.MessagesActivity

/**
 * Marks the message read, stamped with the current time.
 */
class MarkMessageReadTask(
    private val activity: MessagesActivity,
    private val message: AppMessage,
) {
    suspend fun run() {
        activity.messageDao.markRead(System.currentTimeMillis(), message.id)
    }
}
