package app.tasks

import app.data.dao.AppMessageDao

import com.synolix.nnland.data.remote.dto.PushNotification

/**
 * Marks [notification] as read in the local inbox database.
 */
class MarkNotificationReadAction(
    private val repository: AppMessageDao,
    private val notification: PushNotification,
) {
    suspend operator fun invoke() {
        val id = notification.id
        // The read time is taken once, here, and passed before the id.
        val currentTimeMillis = System.currentTimeMillis()
        repository.markRead(currentTimeMillis, id)
    }
}
