/*
 * Fetches episodes for a list of series concurrently, starting one async SeriesEpisodeSync per
 * item with the same limiter, repository, credentials and counter, then suspends until every task
 * ends.
 */
package app.sync

import com.synolix.nnland.data.local.db.entities.SeriesItem
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore

class EpisodeFetchBatch(
    private val items: List<SeriesItem>,
    private val limiter: Semaphore,
    private val repository: SeriesSyncRepository,
    private val credentials: Credentials,
    private val updatedCount: AtomicInteger
) {
    suspend fun fetch(scope: CoroutineScope) {
        val tasks = items.map { item ->
            scope.async {
                SeriesEpisodeSync(limiter, repository, item, credentials, updatedCount).run(this)
            }
        }
        // awaitAll rethrows the first task failure.
        tasks.awaitAll()
    }
}
