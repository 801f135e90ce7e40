package app.tasks

import api.BackendApi

import com.synolix.nnland.data.remote.dto.PendingResponse

/**
 * Fetches the pending push notifications for [key] from the API.
 */
class FetchAnnouncementTextAction(
    private val service: BackendApi,
    private val key: String,
) {
    /**
     * Runs on the caller's dispatcher; AnnouncementCheckAction wraps it in Dispatchers.IO.
     */
    suspend operator fun invoke(): PendingResponse = service.getPending(key)
}
