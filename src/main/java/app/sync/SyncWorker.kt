/*
 * Runs a full catalog sync: it fetches every section through ContentFetcher, logs the elapsed time
 * and section sizes, then stores the sections one Room transaction at a time in a fixed order and
 * reports a running total after each one. Each withTransaction rolls back only its own block, so a
 * failure in a later save leaves the earlier sections committed. After the last save it clears the
 * title index caches and resets the adult filter, then sends DONE with the final total.
 */
package app.sync

import androidx.room.withTransaction
import app.logging.LogHolder
import kotlinx.coroutines.channels.ProducerScope

suspend fun SyncWorker(
    serverUrl: String,
    repository: CategorySync,
    username: String,
    password: String,
    emitter: ProducerScope<CatalogProgress>
) {
    val start = System.currentTimeMillis()
    val fetched = ContentFetcher(repository, serverUrl.trimEnd('/') + "/player_api.php", username, password, emitter)
    val elapsed = System.currentTimeMillis() - start
    LogHolder.logger.log(arrayOf<Any>(elapsed, fetched.liveCats.size, fetched.liveStreams.size, fetched.vodCats.size, fetched.vodStreams.size, fetched.seriesCats.size, fetched.series.size))

    // The count adds up across stages: 10 live categories followed by 200 live streams are
    // reported as 10, then 210.
    var count = 0

    repository.database.withTransaction {
        CatalogSaveLambda(repository, fetched, 0)()
    }
    count += fetched.liveCats.size
    emitter.send(CatalogProgress(SyncStage.LIVE_CATEGORIES, 0.1f, count))

    repository.database.withTransaction {
        CatalogSaveLambda(repository, fetched, 1)()
    }
    count += fetched.liveStreams.size
    emitter.send(CatalogProgress(SyncStage.LIVE_STREAMS, 0.4f, count))

    repository.database.withTransaction {
        CatalogSaveLambda(repository, fetched, 2)()
    }
    count += fetched.vodCats.size
    emitter.send(CatalogProgress(SyncStage.VOD_CATEGORIES, 0.5f, count))

    repository.database.withTransaction {
        CatalogSaveLambda(repository, fetched, 3)()
    }
    count += fetched.vodStreams.size
    emitter.send(CatalogProgress(SyncStage.VOD_STREAMS, 0.75f, count))

    repository.database.withTransaction {
        CatalogSaveLambda(repository, fetched, 4)()
    }
    count += fetched.seriesCats.size
    emitter.send(CatalogProgress(SyncStage.SERIES_CATEGORIES, 0.85f, count))

    repository.database.withTransaction {
        CatalogSaveLambda(repository, fetched, 5)()
    }
    count += fetched.series.size
    emitter.send(CatalogProgress(SyncStage.SERIES, 1.0f, count))

    // Drop cached data so it is rebuilt from the freshly stored catalog.
    repository.titleIndex.cachedData = null
    repository.titleIndex.cachedIndex = null
    repository.adultFilter.reset()

    emitter.send(CatalogProgress(SyncStage.DONE, 1.0f, count))
}
