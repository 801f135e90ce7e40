/*
 * Builds the three searchable lists held on the view model from three sources, drops entries whose
 * category ID is in the matching hidden set, then marks the state ready and re-runs any query
 * typed in the meantime. Every hidden-set read and source read falls back to empty on failure, so
 * one failing source leaves only its own list empty instead of aborting the load. The ready flag
 * is set only after all three lists are assigned, and the re-filter runs after that so it sees the
 * filled lists.
 */
package app.contentlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class CollectFavoriteSets(private val repository: ContentListViewModel) {

    suspend operator fun invoke() {
        // These reads run before the switch to IO; a failure yields an empty set, so nothing of
        // that kind is hidden.
        val hiddenLive   = runCatching { repository.hiddenContentFilter.getLiveHiddenIds() }.getOrDefault(emptySet())
        val hiddenVod    = runCatching { repository.hiddenContentFilter.getVodHiddenIds() }.getOrDefault(emptySet())
        val hiddenSeries = runCatching { repository.hiddenContentFilter.getSeriesHiddenIds() }.getOrDefault(emptySet())

        withContext(Dispatchers.IO) {
            val rawChannels = runCatching { repository.favoritesGateway.getAll() }.getOrDefault(emptyList())
            // The live-hidden set filters this source, whose results go into vodItems.
            repository.vodItems = rawChannels
                .filter { it.categoryId !in hiddenLive }
                .map { it.toSearchItem() }

            val rawMovies = runCatching { repository.watchRepository.getAll() }.getOrDefault(emptyList())
            repository.seriesItems = rawMovies
                .filter { it.categoryId !in hiddenVod }
                .map { it.toSearchItem() }

            val rawSeries = runCatching { repository.settingsStore.getAll() }.getOrDefault(emptyList())
            repository.favorites = rawSeries
                .filter { it.categoryId !in hiddenSeries }
                .map { it.toSearchItem() }
        }

        repository._state.update { it.copy(ready = true) }
        refilterTypedQuery()
    }

    /**
     * A query typed while the corpus was still loading was filtered against empty lists: it is
     * filtered again now, unless the text has changed since (its own lookup then runs) or a person
     * search has already filled the rows.
     */
    private suspend fun refilterTypedQuery() {
        val typed = repository.stateFlow.value.query
        val folded = app.catalog.TurkishText.foldToAscii(typed ?: "")
        // Text that is blank once folded skips the lookup entirely.
        if (folded.isBlank()) return
        val (live, vod, series) = withContext(Dispatchers.IO) { SearchQueryLoadTask(repository, folded).load() }
        repository.stateFlow.update { state ->
            val untouched = state.query == typed && state.live.isEmpty() && state.vod.isEmpty() && state.series.isEmpty()
            if (untouched) state.copy(live = live, vod = vod, series = series) else state
        }
    }
}
