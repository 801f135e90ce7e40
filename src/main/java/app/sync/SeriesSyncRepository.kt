/*
 * Reads portal credentials from settings, asks the series API for each series' episodes and
 * reduces them to the most recently added one, and lists stored latest episodes for recently
 * modified series. syncSeries runs a SeriesUpdateCheck on the IO dispatcher, which loads items and
 * credentials back from this repository and fetches episodes in a concurrent batch.
 * loadSeriesItems feeds both that check and getNewEpisodes, so both use the same one-week window
 * and fallback.
 */
package app.sync

import app.data.dao.SeriesLatestEpisodeDao
import app.data.dao.SeriesItemDao
import app.logging.LogHolder
import app.network.ApiService
import com.synolix.nnland.data.local.db.entities.SeriesItem
import com.synolix.nnland.data.local.db.entities.SeriesLatestEpisode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.SettingsStore

open class SeriesSyncRepository(
    val xtreamApi: ApiService,
    val prefs: SettingsStore,
    val seriesItemDao: SeriesItemDao,
    val latestEpisodeDao: SeriesLatestEpisodeDao,
) {
    suspend fun loadCredentials(): Credentials? {
        val storedUser = prefs.getSetting("session.username").orEmpty()
        val storedPass = prefs.getSetting("session.password").orEmpty()
        val storedHost = prefs.getSetting("session.portal_host").orEmpty()
        val storedScheme = prefs.getSetting("session.portal_scheme")?.ifBlank { null } ?: "http"

        // Only user and host are required, so an empty password still yields credentials; null
        // makes SeriesUpdateCheck stop early.
        if (storedUser.isNotBlank() && storedHost.isNotBlank()) {
            return Credentials("$storedScheme://$storedHost/player_api.php", storedUser, storedPass)
        }
        return null
    }

    suspend fun fetchLatestEpisode(
        item: SeriesItem,
        credentials: Credentials
    ): SeriesLatestEpisode? {
        return try {
            val response = xtreamApi.getSeriesInfo(
                baseUrl = credentials.baseUrl,
                user = credentials.user,
                pass = credentials.pass,
                seriesId = item.seriesId,
                action = "get_series_info"
            )
            val episodesBySeason = response.episodes
            if (episodesBySeason.isNullOrEmpty()) {
                return null
            }

            var maxTimestamp = 0L
            var maxSeason = 0
            var maxEpisode = 0
            var count = 0

            for ((seasonKey, episodes) in episodesBySeason) {
                // Seasons whose key is not an integer are skipped whole, and their episodes are
                // not counted.
                val seasonNumber = seasonKey.toIntOrNull() ?: continue
                for (episode in episodes) {
                    count += 1
                    val added = episode.added?.toLongOrNull() ?: 0L
                    // With >=, a later episode with an equal timestamp replaces the earlier one,
                    // and episodes without a parsable added time (taken as 0) win while no
                    // positive time has been seen; for added 100, 200, 200 the second 200 is kept.
                    if (added >= maxTimestamp) {
                        maxTimestamp = added
                        maxSeason = seasonNumber
                        maxEpisode = episode.episodeNum ?: 0
                    }
                }
            }

            // Every season may be non-numeric or empty, so count can still be 0 here.
            if (count == 0) {
                return null
            }

            val existingModified = item.lastModified?.toLongOrNull() ?: 0L
            // The item's own modification time is used when no episode has a positive timestamp.
            // seriesLastModified stores that time, which SeriesUpdateCheck compares to skip
            // unchanged series.
            val latestStamp = if (maxTimestamp > 0L) maxTimestamp else existingModified
            SeriesLatestEpisode(
                seriesId = item.seriesId,
                season = maxSeason,
                episode = maxEpisode,
                episodeAddedAt = latestStamp,
                episodeCount = count,
                seriesLastModified = existingModified,
                computedAt = System.currentTimeMillis()
            )
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops instead of this series being
            // logged and reported as null.
            throw cancellation
        } catch (throwable: Throwable) {
            // Any other failure is logged with the series id and yields null, so one failing
            // series does not stop the others.
            LogHolder.logger.error("${item.seriesId}: $throwable")
            null
        }
    }

    suspend fun getNewEpisodes(): List<LatestEpisode> {
        val items = loadSeriesItems()
        if (items.isEmpty()) {
            return emptyList()
        }
        val itemsById = items.associateBy { it.seriesId }
        val latestEpisodes = latestEpisodeDao.getLatestEpisodes(items.map { it.seriesId })
        return latestEpisodes
            .filter { it.episodeCount > 1 }
            .sortedWith(LatestEpisodeComparator())
            .mapNotNull { latest ->
                val item = itemsById[latest.seriesId] ?: return@mapNotNull null
                LatestEpisode(item, latest.season, latest.episode)
            }
    }

    suspend fun loadSeriesItems(): List<SeriesItem> {
        // One week in seconds
        val weekAgoSeconds = (System.currentTimeMillis() / 1000) - 604800L
        // At 1,000,000 s the cutoff is 395,200; when nothing was modified after it, every item is
        // returned instead.
        val recentItems = seriesItemDao.getSeriesModifiedSince(weekAgoSeconds)
        if (recentItems.isNotEmpty()) {
            return recentItems
        }
        return seriesItemDao.getSeriesModifiedSince(0L)
    }

    /**
     * Returns only after the check and all the fetches it starts have finished.
     */
    suspend fun syncSeries() = withContext(Dispatchers.IO) { SeriesUpdateCheck(this@SeriesSyncRepository).checkForUpdates() }

    // The static forms the compiled frames (app.sync.*Continuation, Java) call.
    companion object {
        @JvmStatic
        suspend fun loadSeriesItems(repository: SeriesSyncRepository): List<SeriesItem> = repository.loadSeriesItems()

        @JvmStatic
        suspend fun fetchLatestEpisode(
            repository: SeriesSyncRepository,
            item: SeriesItem,
            credentials: Credentials,
        ): SeriesLatestEpisode? = repository.fetchLatestEpisode(item, credentials)
    }
}
