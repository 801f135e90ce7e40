package app.tasks

import E.e_2
import inbox.AppMessageCallable
import app.data.dao.ClipSource

import com.synolix.nnland.data.local.db.UserDataDatabase_Impl
import com.synolix.nnland.data.local.db.entities.AppMessage
import com.synolix.nnland.data.remote.dto.PushNotification

/**
 * Stores [notification] as an [AppMessage] in the local inbox database and
 * returns the result of the insert.
 */
class SaveNotificationAction(
    private val repository: ClipSource,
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
        // The cast throws ClassCastException unless repository.database is a
        // UserDataDatabase_Impl; the value e_2.G returns is passed back as the insert result.
        return e_2.G(
            repository.database as UserDataDatabase_Impl,
            AppMessageCallable(repository, message, 0),
        )
    }
}
