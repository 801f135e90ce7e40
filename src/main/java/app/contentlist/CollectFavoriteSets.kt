package app.contentlist

import app.functions.SwitchFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class CollectFavoriteSets(private val repository: ContentListViewModel) {

    suspend operator fun invoke() {
        // A failed lookup means nothing is hidden, so every item is kept instead of aborting the
        // load.
        val hiddenLive   = runCatching { repository.hiddenContentFilter.getLiveHiddenIds() }.getOrDefault(emptySet())
        val hiddenVod    = runCatching { repository.hiddenContentFilter.getVodHiddenIds() }.getOrDefault(emptySet())
        val hiddenSeries = runCatching { repository.hiddenContentFilter.getSeriesHiddenIds() }.getOrDefault(emptySet())

        withContext(Dispatchers.IO) {
            // Each source falls back to an empty list, so one failing source leaves the others
            // loaded.
            val rawChannels = runCatching { repository.favoritesGateway.searchLiveStreams("%", Int.MAX_VALUE) }.getOrDefault(emptyList())
            repository.vodItems = rawChannels
                .filter { it.categoryId !in hiddenLive }
                .map { SwitchFunction(10).invoke(it) as LiveStreamEntry }

            val rawMovies = runCatching { repository.watchRepository.searchByName("%", Int.MAX_VALUE) }.getOrDefault(emptyList())
            repository.seriesItems = rawMovies
                .filter { it.categoryId !in hiddenVod }
                .map { SwitchFunction(11).invoke(it) as VodEntry }

            val rawSeries = runCatching { repository.settingsStore.searchByName("%", Int.MAX_VALUE) }.getOrDefault(emptyList())
            repository.favorites = rawSeries
                .filter { it.categoryId !in hiddenSeries }
                .map { SwitchFunction(12).invoke(it) as SeriesEntry }
        }

        // Runs after the IO block returns, so all three lists are assigned first.
        repository.stateFlow.update { SearchState.copy(it, null, null, null, null, false, 0x2F) }
    }

}
