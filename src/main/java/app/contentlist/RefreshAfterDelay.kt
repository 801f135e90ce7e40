package app.contentlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The name search the text watcher launches (as a coroutine block; the continuation argument is
 * the Java caller's and unused).
 */
class RefreshAfterDelay(repository: ContentListViewModel, query: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> by searchBlock({ runNameSearch(repository, query) })

@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
internal fun searchBlock(block: suspend CoroutineScope.() -> Unit): Function2<CoroutineScope, Continuation<Unit>, Any?> =
    block as Function2<CoroutineScope, Continuation<Unit>, Any?>

private suspend fun runNameSearch(repository: ContentListViewModel, query: String) {
        // Waits 180 ms, then loads on the IO dispatcher and replaces live, vod and series in a
        // single state update.
        delay(180)
        @Suppress("UNCHECKED_CAST")
        val (live, vod, series) = withContext(Dispatchers.IO) {
            SearchQueryLoadTask(repository, query, null).invokeSuspend(Unit) as Triple<List<Any>, List<Any>, List<Any>>
        }
        repository.stateFlow.update { state -> SearchState.copy(state, null, live, vod, series, false, 0x31) }
}
