package app.sync

import com.synolix.nnland.data.local.db.entities.SeriesItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import java.util.concurrent.atomic.AtomicInteger

internal class SeriesEpisodeSync(
    private val limiter: Semaphore,
    private val repository: SeriesSyncRepository,
    private val seriesItem: SeriesItem,
    private val episodeSource: Credentials,
    val totalEpisodesParsed: AtomicInteger
) {
    // Null when the series has no latest episode; otherwise the outcome of storing it.
    suspend fun run(scope: CoroutineScope): Result<Unit>? {
        // At most as many fetches run at once as the shared limiter has permits. The save below runs
        // outside it.
        val latestEp = limiter.withPermit {
            repository.fetchLatestEpisode(
                item = seriesItem,
                credentials = episodeSource,
            )
        } ?: return null
        // Save failures come back as a failed Result instead of being thrown. The counter grows
        // only on success.
        return runCatching {
            repository.latestEpisodeDao.upsertAll(listOf(latestEp))
        }.onSuccess { totalEpisodesParsed.incrementAndGet() }
    }
}
