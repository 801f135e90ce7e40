/*
 * Picks the series whose latest episode needs refreshing and fetches them in one concurrent batch.
 * checkForUpdates loads items and credentials, drops items whose stored entry matches their
 * modification time, passes the rest to an EpisodeFetchBatch and logs the counts.
 */
package app.sync

import app.logging.LogHolder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore

class SeriesUpdateCheck(private val repository: SeriesSyncRepository) {
    suspend fun checkForUpdates() {
        val items = repository.loadSeriesItems()
        if (items.isEmpty()) {
            return
        }
        val credentials = repository.loadCredentials() ?: return
        val existingEpisodes = repository.latestEpisodeDao
            .getLatestEpisodes(items.map { it.seriesId })
            .associateBy { it.seriesId }
        // Skip series whose stored entry was recorded for the same modification time
        val filteredItems = items.filter { item ->
            val lastModified = item.lastModified?.toLongOrNull() ?: 0L
            val existing = existingEpisodes[item.seriesId]
            // Items with no stored entry are always kept, and a missing or non-numeric
            // lastModified counts as 0.
            !(existing != null && existing.lastUpdate == lastModified)
        }
        if (filteredItems.isEmpty()) {
            return
        }
        val updatedCount = AtomicInteger(0)
        // coroutineScope waits for every fetch task, so the count logged below is final.
        coroutineScope {
            EpisodeFetchBatch(
                items = filteredItems,
                limiter = Semaphore(6),
                repository = repository,
                credentials = credentials,
                updatedCount = updatedCount
            ).fetch(this)
        }
        LogHolder.logger.info(
            items.size,
            filteredItems.size,
            updatedCount.get()
        )
    }
}
