/*
 * Loads the six catalog sections from the remote API at the same time and bundles them into one
 * FetchedCatalog. Each section runs as its own async child of a coroutineScope. It wraps its
 * network call in repository.runWithRetry, keyed by its SyncStage, and once the list arrives it
 * sends an in-progress CatalogProgress with its item count to the shared emitter. The children
 * finish in any order, so progress messages reach the channel in completion order rather than by
 * rising fraction. If any child fails after its retries, the scope cancels the others and
 * rethrows.
 */
package app.sync

import com.synolix.nnland.data.remote.dto.CategoryDto
import com.synolix.nnland.data.remote.dto.LiveStreamDto
import com.synolix.nnland.data.remote.dto.SeriesDto
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope

// Fetches all catalog sections in parallel and awaits them in a fixed order.
suspend fun ContentFetcher(repository: CategorySync, serverUrl: String, username: String, password: String, emitter: ProducerScope<CatalogProgress>): FetchedCatalog = coroutineScope {
    val liveCats = async {
        // The live-category load receives this async scope as its argument, unlike the other
        // sections.
        CategoryLoadLambda(repository, serverUrl, username, password, emitter)(this)
    }
    val liveStreams = async {
        LiveStreamsFetcher(repository, serverUrl, username, password, emitter)
    }
    val vodCats = async {
        val stage = SyncStage.VOD_CATEGORIES
        val list = repository.runWithRetry(stage) {
            repository.fetchVodCategories(serverUrl, username, password)
        }
        // The fixed fraction 0.42 marks this stage and is sent with the number of categories
        // fetched, not with a measured share of the total work.
        emitter.send(CatalogProgress(stage, 0.42f, list.size, inProgress = true))
        list
    }
    val vodStreams = async {
        val stage = SyncStage.VOD_STREAMS
        val list = repository.runWithRetry(stage) {
            repository.fetchVodStreams(serverUrl, username, password)
        }
        emitter.send(CatalogProgress(stage, 0.68f, list.size, inProgress = true))
        list
    }
    val seriesCats = async {
        SeriesCategoriesFetcher(repository, serverUrl, username, password, emitter)
    }
    val series = async {
        SeriesStreamsFetcher(repository, serverUrl, username, password, emitter)
    }
    // Awaiting in declaration order only fixes the constructor argument order; all six requests
    // are already running, so the total time follows the slowest section.
    FetchedCatalog(liveCats.await(), liveStreams.await(), vodCats.await(), vodStreams.await(), seriesCats.await(), series.await())
}

/**
 * The three helpers differ only in the RemoteFetchLambda case they pass (1 for live streams, 3 for
 * series categories, 2 for series) and in the fixed progress fraction they report.
 */
internal suspend fun LiveStreamsFetcher(repository: CategorySync, serverUrl: String, username: String, password: String, emitter: ProducerScope<CatalogProgress>): List<LiveStreamDto> =
    fetchSection(repository, serverUrl, username, password, emitter, SyncStage.LIVE_STREAMS, 1, 0.25f)

internal suspend fun SeriesCategoriesFetcher(repository: CategorySync, serverUrl: String, username: String, password: String, emitter: ProducerScope<CatalogProgress>): List<CategoryDto> =
    fetchSection(repository, serverUrl, username, password, emitter, SyncStage.SERIES_CATEGORIES, 3, 0.76f)

internal suspend fun SeriesStreamsFetcher(repository: CategorySync, serverUrl: String, username: String, password: String, emitter: ProducerScope<CatalogProgress>): List<SeriesDto> =
    fetchSection(repository, serverUrl, username, password, emitter, SyncStage.SERIES, 2, 0.92f)

// Same shape as CategoryLoadLambda: the retried fetch of one RemoteFetchLambda case, then its progress.
@Suppress("UNCHECKED_CAST")
private suspend fun <T> fetchSection(repository: CategorySync, serverUrl: String, username: String, password: String, emitter: ProducerScope<CatalogProgress>, stage: SyncStage, caseId: Int, fraction: Float): List<T> {
    val list = repository.runWithRetry(stage) { RemoteFetchLambda(repository, serverUrl, username, password, caseId)() as List<T> }
    emitter.send(CatalogProgress(stage, fraction, list.size, inProgress = true))
    return list
}
