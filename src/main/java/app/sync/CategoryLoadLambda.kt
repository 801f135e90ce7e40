/*
 * Loads live categories through the repository's retry wrapper and then reports progress. Inside
 * the retried block, a RemoteFetchLambda with case 0 performs the fetch, and its untyped result is
 * cast to a list of CategoryDto.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import com.synolix.nnland.data.remote.dto.CategoryDto

internal class CategoryLoadLambda(
    private val repository: CategorySync,
    private val serverUrl: String,
    private val username: String,
    private val password: String,
    private val collector: ProducerScope<CatalogProgress>,
) : suspend (CoroutineScope) -> List<CategoryDto> {
    override suspend fun invoke(scope: CoroutineScope) =
        repository.runWithRetry(SyncStage.LIVE_CATEGORIES) {
            // The cast is unchecked, so the list's element types are not verified at this point.
            @Suppress("UNCHECKED_CAST")
            (RemoteFetchLambda(repository, serverUrl, username, password, 0)() as List<CategoryDto>)
        }.also {
            // Progress is sent only after the retried fetch returns. It reports a fraction of
            // 0.08, and count is the number of categories received.
            collector.send(
                CatalogProgress(
                    stage = SyncStage.LIVE_CATEGORIES,
                    fraction = 0.08f,
                    count = it.size,
                    inProgress = true,
                ),
            )
        }
}
