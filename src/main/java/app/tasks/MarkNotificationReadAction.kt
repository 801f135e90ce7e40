package app.tasks

import E.e_2
import app.data.dao.ClipSource
import inbox.MarkReadCallable

import com.synolix.nnland.data.local.db.UserDataDatabase_Impl
import com.synolix.nnland.data.remote.dto.PushNotification

/**
 * Marks [notification] as read in the local inbox database.
 */
class MarkNotificationReadAction(
    private val repository: ClipSource,
    private val notification: PushNotification,
) {
    suspend operator fun invoke() {
        val id = notification.id
        // The read time is taken once, here, and passed before the id.
        val currentTimeMillis = System.currentTimeMillis()
        // The cast throws ClassCastException unless database is a UserDataDatabase_Impl; the
        // result of e_2.G is discarded.
        e_2.G(
            repository.database as UserDataDatabase_Impl,
            MarkReadCallable(repository, currentTimeMillis, id),
        )
    }
}
