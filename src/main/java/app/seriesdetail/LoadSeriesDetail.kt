package app.seriesdetail

import androidx.room.RoomDatabase
import app.browse.UpdateCollector
import app.data.dao.UserHistoryDao_Impl
import com.synolix.nnland.data.remote.dto.EpisodeDto
import common.SeasonComparator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The view model's load of get_series_info, launched as a coroutine block: seasons sorted by
 * SeasonComparator, the first one selected with its episodes. A failure clears loading and sets
 * error.
 */
class LoadSeriesDetail(private val vm: SeriesDetailViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.loadSeriesDetail()
}

/**
 * Follows the series-episode rows of the watch history (user_history, type series_episode) on the
 * user database [db] into the view model's watchStates (UpdateCollector kind 3).
 */
suspend fun SeriesDetailViewModel.collectEpisodeHistory(db: RoomDatabase) {
    UserHistoryDao_Impl(db).observeByType("series_episode").collect(UpdateCollector(3, this))
}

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
        seasonEpisodes = bySeason
        val seasons = bySeason.keys.sortedWith(SeasonComparator(13))
        val selected = seasons.firstOrNull()
        while (true) {
            val prev = state.c() as SeriesDetailState
            // Mask 64 keeps only watchStates (filled by the history flow).
            val next = SeriesDetailState.copy(prev, false, null, response.info, seasons, selected, bySeason[selected].orEmpty(), null, 64)
            if (state.b(prev, next)) break
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        while (true) {
            val prev = state.c() as SeriesDetailState
            if (state.b(prev, SeriesDetailState.copy(prev, false, e.message ?: "load_failed", null, null, null, null, null, 124))) break
        }
    }
}
