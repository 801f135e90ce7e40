package app.contentlist

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

private class SearchDebounce(private val repository: ContentListViewModel, private val query: String) {
    suspend fun run() {
        delay(420L)
        repository.stateFlow.update { it.copy(isPersonLoading = true) }
        // Failures are swallowed here, so the loading flag is cleared even when the fetch throws.
        runCatching { repository.fetchAndFilterContent(query.trim()) }
        repository.stateFlow.update { it.copy(isPersonLoading = false) }
    }
}
