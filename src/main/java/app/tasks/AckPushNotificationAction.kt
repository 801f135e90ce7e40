/*
 * Sends one acknowledgement request for a push notification, pairing the given username with that
 * notification's id.
 */
package app.tasks

import api.BackendApi

import com.synolix.nnland.data.remote.dto.AckRequest
import com.synolix.nnland.data.remote.dto.PushNotification

/**
 * Acknowledges [notification] for [username] at the API.
 */
class AckPushNotificationAction(
    private val service: BackendApi,
    private val username: String,
    private val notification: PushNotification,
) {
    /**
     * Returns the server's AckResponse as is; any exception from acknowledge reaches the caller.
     */
    suspend operator fun invoke(): com.synolix.nnland.data.remote.dto.AckResponse =
        service.acknowledge(AckRequest(user = username, id = notification.id))
}
