package app.contentlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private class RefreshAfterDelay(private val repository: ContentListViewModel, private val query: String) {
    suspend fun run() {
        // Waits 180 ms, then loads on the IO dispatcher and replaces live, vod and series in a
        // single state update.
        delay(180)
        val (live, vod, series) = withContext(Dispatchers.IO) {
            SearchQueryLoadTask(repository, query).load()
        }
        repository.stateFlow.update { state -> state.copy(live = live, vod = vod, series = series) }
    }
}
