package app.seriesdetail

import androidx.lifecycle.viewModelScope
import app.browse.UpdateCollector
import app.data.dao.UserHistoryDao
import com.synolix.nnland.data.remote.dto.EpisodeDto
import common.SeasonComparator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Starts the get_series_info load of the view model's series. */
fun SeriesDetailViewModel.launchLoadSeriesDetail() {
    viewModelScope.launch { loadSeriesDetail() }
}

/**
 * Loads seasons and episodes from the panel: seasons sorted by SeasonComparator, the first one
 * selected. A failure clears loading and sets error.
 */
suspend fun SeriesDetailViewModel.loadSeriesDetail() {
    try {
        val user = prefs.getSetting("session.username").orEmpty()
        val pass = prefs.getSetting("session.password").orEmpty()
        val host = prefs.getSetting("session.portal_host").orEmpty()
        val scheme = prefs.getSetting("session.portal_scheme").orEmpty().ifBlank { "http" }
        val response = withContext(Dispatchers.IO) {
            xtream.getSeriesInfo("$scheme://$host/player_api.php", user, pass, seriesId, "get_series_info")
        }
        val bySeason: Map<String, List<EpisodeDto>> = response.episodes.orEmpty()
        episodesBySeason = bySeason
        val seasons = bySeason.keys.sortedWith(SeasonComparator(13))
        val selected = seasons.firstOrNull()
        while (true) {
            val prev = state.value
            // Mask 64 keeps only watchStates (filled by the history flow).
            val next = SeriesDetailState.copy(prev, false, null, response.info, seasons, selected, bySeason[selected].orEmpty(), null, 64)
            if (state.compareAndSet(prev, next)) break
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        while (true) {
            val prev = state.value
            if (state.compareAndSet(prev, SeriesDetailState.copy(prev, false, e.message ?: "load_failed", null, null, null, null, null, 124))) break
        }
    }
}

/** Follows the series-episode rows of the watch history into watchStates (UpdateCollector kind 3). */
fun SeriesDetailViewModel.launchEpisodeHistory(historyDao: UserHistoryDao) {
    viewModelScope.launch { historyDao.observeByType("series_episode").collect(UpdateCollector(3, this@launchEpisodeHistory)) }
}
