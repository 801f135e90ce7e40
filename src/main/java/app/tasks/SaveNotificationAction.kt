package app.tasks

import app.data.dao.AppMessageDao

import com.synolix.nnland.data.local.db.entities.AppMessage
import com.synolix.nnland.data.remote.dto.PushNotification

/**
 * Stores [notification] as an [AppMessage] in the local inbox database and
 * returns the result of the insert.
 */
class SaveNotificationAction(
    private val repository: AppMessageDao,
    private val notification: PushNotification,
) {
    /**
     * receivedAt is the device clock at save time, not a time carried by the notification; a null
     * readAt leaves the message unread.
     */
    suspend operator fun invoke(): Long {
        val message = AppMessage(
            id = notification.id,
            title = notification.title,
            body = notification.body,
            actionLabel = notification.actionLabel,
            actionUrl = notification.actionUrl,
            receivedAt = System.currentTimeMillis(),
            readAt = null,
        )
        // -1 when a message with this id is already stored (insert OR IGNORE).
        return repository.insert(message)
    }
}
