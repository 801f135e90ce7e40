/*
 * Waits 420 ms, then sets isPersonLoading, runs fetchAndFilterContent on the trimmed query and
 * clears the flag. Cancelling during the delay leaves the flag untouched.
 */
package app.contentlist

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class SearchDebounce(private val repository: ContentListViewModel, private val query: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the search text watcher launches; the continuation is unused. */
    @Suppress("UNUSED_PARAMETER")
    constructor(repository: ContentListViewModel, query: String, completion: kotlin.coroutines.Continuation<*>?) : this(repository, query)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        delay(420L)
        repository.stateFlow.update { it.copy(isPersonLoading = true) }
        // runCatching swallows every failure, cancellation included, so the flag below is always
        // cleared once this point is reached.
        runCatching { repository.fetchAndFilterContent(query.trim()) }
        repository.stateFlow.update { it.copy(isPersonLoading = false) }
    }
}
