package app.tasks

import api.BackendApi
import app.data.dao.AppMessageDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.synolix.nnland.data.remote.dto.PushNotification

/**
 * Acknowledges [notification] at the API and then marks it as read in the
 * local inbox. Failures of either step are ignored; without a [repository]
 * only the acknowledgement runs.
 */
class AcknowledgeNotificationAction(
    private val repository: AppMessageDao?,
    private val service: BackendApi,
    private val username: String,
    private val notification: PushNotification,
) {
    suspend operator fun invoke() {
        // Step 1: server-side ack — continue on failure.
        try {
            withContext(Dispatchers.IO) {
                AckPushNotificationAction(service, username, notification)()
            }
        } catch (t: Throwable) {
            // ignored
        }

        // Step 2: local read flag — only if a repository is available.
        val repo = repository ?: return
        // Local failures are swallowed too, so a failure in either step never reaches the caller.
        try {
            withContext(Dispatchers.IO) {
                MarkNotificationReadAction(repo, notification)()
            }
        } catch (t: Throwable) {
            // ignored
        }
    }
}
