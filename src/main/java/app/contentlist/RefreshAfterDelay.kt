/*
 * Waits 180 ms, then runs SearchQueryLoadTask on the IO dispatcher and writes its live, VOD and
 * series lists into the shared state flow. It is a suspend function of CoroutineScope, so it can
 * be launched directly. Cancelling it during the delay skips the load.
 */
package app.contentlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class RefreshAfterDelay(private val repository: ContentListViewModel, private val query: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the search text watcher launches; the continuation is unused. */
    @Suppress("UNUSED_PARAMETER")
    constructor(repository: ContentListViewModel, query: String, completion: kotlin.coroutines.Continuation<*>?) : this(repository, query)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        delay(180)
        val (live, vod, series) = withContext(Dispatchers.IO) {
            SearchQueryLoadTask(repository, query).load()
        }
        // update replaces only these three fields and keeps the rest of the state.
        repository.stateFlow.update { state -> state.copy(live = live, vod = vod, series = series) }
    }
}
