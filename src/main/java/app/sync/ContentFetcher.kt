package app.sync

import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope

// Fetches all catalog sections in parallel and awaits them in a fixed order.
suspend fun ContentFetcher(repository: CategorySync, serverUrl: String, username: String, password: String, emitter: ProducerScope<CatalogProgress>): FetchedCatalog = coroutineScope {
    // All six sections start at once; if one fails, coroutineScope cancels the rest and rethrows,
    // so no partial catalog is returned. Their progress messages can arrive in any order.
    val liveCats = async {
        CategoryLoadLambda(repository, serverUrl, username, password, emitter)
    }
    val liveStreams = async {
        LiveStreamsFetcher(repository, serverUrl, username, password, emitter)
    }
    val vodCats = async {
        val stage = SyncStage.VOD_CATEGORIES
        val list = repository.runWithRetry(stage) {
            repository.fetchVodCategories(serverUrl, username, password)
        }
        emitter.send(CatalogProgress(stage, 0.42f, list.size))
        list
    }
    val vodStreams = async {
        val stage = SyncStage.VOD_STREAMS
        val list = repository.runWithRetry(stage) {
            repository.fetchVodStreams(serverUrl, username, password)
        }
        emitter.send(CatalogProgress(stage, 0.68f, list.size))
        list
    }
    val seriesCats = async {
        SeriesCategoriesFetcher(repository, serverUrl, username, password, emitter)
    }
    val series = async {
        SeriesStreamsFetcher(repository, serverUrl, username, password, emitter)
    }
    // Awaiting in this fixed order only sets the argument order; the other fetches keep running
    // meanwhile.
    FetchedCatalog(liveCats.await(), liveStreams.await(), vodCats.await(), vodStreams.await(), seriesCats.await(), series.await())
}
