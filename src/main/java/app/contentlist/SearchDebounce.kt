package app.contentlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** The person search the text watcher launches for a query of several words. */
class SearchDebounce(repository: ContentListViewModel, query: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> by searchBlock({ runPersonSearch(repository, query) })

private suspend fun runPersonSearch(repository: ContentListViewModel, query: String) {
        delay(420L)
        repository.stateFlow.update { SearchState.copy(it, null, null, null, null, true, 0x1F) }
        // Failures are swallowed here, so the loading flag is cleared even when the fetch throws.
        runCatching { repository.fetchAndFilterContent(query.trim()) }
        repository.stateFlow.update { SearchState.copy(it, null, null, null, null, false, 0x1F) }
}
