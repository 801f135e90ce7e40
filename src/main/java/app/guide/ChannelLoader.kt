/*
 * Fetches short EPG listings for a list of live streams and merges them into the guide state held
 * by BrowseState. It reads the session credentials from the settings store and quits early without
 * a username or portal host. It then fetches batches of eight streams concurrently on the IO
 * dispatcher through ShortEpgFetcher, and after each batch swaps the matching channels' program
 * lists into state. The loop stops between batches once the repository's job is null or no longer
 * active.
 */
package app.guide

import com.synolix.nnland.data.local.db.entities.LiveStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

data class ChannelLoader(
    val guideRepository: BrowseState,
    val streams: List<LiveStream>,
    val startTime: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val username = guideRepository.settingsStore.getSetting("session.username").orEmpty()
        val password = guideRepository.settingsStore.getSetting("session.password").orEmpty()
        val portalHost = guideRepository.settingsStore.getSetting("session.portal_host").orEmpty()
        val portalScheme = guideRepository.settingsStore.getSetting("session.portal_scheme").orEmpty()
        // A blank stored scheme falls back to plain http, while a blank password is still sent as
        // it stands.
        val scheme = if (portalScheme.isBlank()) "http" else portalScheme
        if (username.isBlank() || portalHost.isBlank()) return
        val baseUrl = "$scheme://$portalHost/player_api.php"
        val streams = streams
        val batchSize = 8
        val iterator = streams.chunked(batchSize).iterator()
        while (true) {
            if (iterator.hasNext()) {
                val job = guideRepository.job
                // Checked only between batches, so a batch that has already started still runs to
                // completion.
                if (job == null || !job.isActive) return
                val streams = iterator.next()
                val deferred = streams.map { stream ->
                    scope.async(Dispatchers.IO) {
                        ShortEpgFetcher(guideRepository, stream, username, password, baseUrl, startTime).invoke()
                    }
                }
                // Waits for every fetch in the batch, and failed fetches come back null and are
                // dropped here.
                val materialized = deferred.awaitAll().filterNotNull()
                if (materialized.isNotEmpty()) {
                    val state = guideRepository.state
                    while (true) {
                        val value = state.value
                        val currentState = value
                        val channels = currentState.channels.map { catchUpState ->
                            val chSlots = materialized.firstOrNull {
                                it.first == catchUpState.stream.streamId
                            }?.second
                            if (chSlots != null) {
                                CatchUpState(catchUpState.stream, chSlots)
                            } else {
                                catchUpState
                            }
                        }
                        // If another writer changed the state since it was read, the mapping is
                        // redone from the fresh value and tried again, so neither update is lost.
                        if (state.compareAndSet(value, currentState.copy(channels = channels))) break
                    }
                }
            } else {
                return
            }
        }
    }
}
