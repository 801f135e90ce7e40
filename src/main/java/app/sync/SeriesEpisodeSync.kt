package app.sync

import com.synolix.nnland.data.local.db.entities.SeriesItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicInteger

internal class SeriesEpisodeSync(
    private val mutex: Mutex,
    private val repository: SeriesSyncRepository,
    private val seriesItem: SeriesItem,
    private val episodeSource: Credentials,
    val totalEpisodesParsed: AtomicInteger
) {
    // Null when the series has no latest episode; otherwise the outcome of storing it.
    suspend fun run(scope: CoroutineScope): Result<Unit>? {
        // The fetch is serialised across every job sharing this mutex. The save below runs outside
        // the lock.
        val latestEp = mutex.withLock {
            repository.fetchLatestEpisode(
                series = seriesItem,
                credentials = episodeSource,
            )
        } ?: return null
        // Save failures come back as a failed Result instead of being thrown. The counter grows
        // only on success.
        return runCatching {
            repository.xtreamApi.saveEpisode(listOf(latestEp))
        }.onSuccess { totalEpisodesParsed.incrementAndGet() }
    }
}
