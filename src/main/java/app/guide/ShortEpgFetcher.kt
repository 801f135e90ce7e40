/*
 * Returns a stream's id paired with its program slots. A cache hit is returned without any network
 * call. On a miss the slots are fetched from the API, built from the listings relative to
 * startTime, and stored in the cache before being returned.
 */
package app.guide

import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.remote.dto.ShortEpgResponse
import kotlin.coroutines.cancellation.CancellationException

data class ShortEpgFetcher(
    val sourceRepository: BrowseState,
    val stream: LiveStream,
    val username: String,
    val password: String,
    val baseUrl: String,
    val startTime: Long
) {
    suspend operator fun invoke(): Pair<Int, List<ProgramSlot>>? {
        return try {
            val streamId = stream.streamId
            val cached = sourceRepository.cache.get(streamId)
            cached?.let { Pair(first = streamId, second = it) } ?: run {
                val response: ShortEpgResponse = sourceRepository.apiService.getShortEpg(
                    baseUrl,
                    username,
                    password,
                    streamId,
                    40,
                    "get_short_epg"
                )
                // A response without listings yields slots built from an empty list, and that
                // result is cached like any other.
                val programs = sourceRepository.buildPrograms(
                    response.listings ?: emptyList(),
                    startTime
                )
                sourceRepository.cache.put(streamId, programs)
                Pair(first = streamId, second = programs)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of
            // turning into a null result.
            throw e
        } catch (e: Throwable) {
            // Any other failure becomes null, so one bad channel does not fail the whole batch.
            null
        }
    }
}
