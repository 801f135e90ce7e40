package app.tasks

import api.NotificationApi

import com.synolix.nnland.data.remote.dto.AckRequest
import com.synolix.nnland.data.remote.dto.PushNotification

/**
 * Acknowledges [notification] for [username] at the API.
 */
class AckPushNotificationAction(
    private val service: NotificationApi,
    private val username: String,
    private val notification: PushNotification,
) {
    /**
     * messageId is notification.id. This runs on the caller's dispatcher;
     * AcknowledgeNotificationAction calls it on Dispatchers.IO and ignores its failures.
     */
    suspend operator fun invoke(): com.synolix.nnland.data.remote.dto.AckResponse =
        service.acknowledge(AckRequest(username = username, messageId = notification.id))
}
