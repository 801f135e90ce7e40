package app.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

internal class CategoryLoadLambda(
    private val repository: CategorySync,
    private val serverUrl: String,
    private val username: String,
    private val password: String,
    private val collector: ProducerScope<CatalogProgress>,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Progress of 0.08 is sent only after the retried fetch returns, with the count of categories
     * received; if runWithRetry throws, nothing is sent.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        repository.runWithRetry(
            SyncStage.LIVE_CATEGORIES,
            RemoteFetchLambda(repository, serverUrl, username, password, 0),
        ).also {
            collector.send(
                CatalogProgress(
                    stage = SyncStage.LIVE_CATEGORIES,
                    fraction = 0.08f,
                    detail = it.size,
                ),
            )
        }
}
