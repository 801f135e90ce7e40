package app.livetv

import com.synolix.nnland.data.remote.dto.EpgListingDto
import logging.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/**
 * Any failure, including a missing session setting or a network error, ends with an empty list, so
 * epgLoading is always cleared. A cancellation (a newer channel's request took over) ends it unchanged.
 */
internal suspend fun LiveTvViewModel.fetchShortEpg(streamId: Int) {
    val listings: List<EpgListingDto> = try {
        val username = prefs.getSetting("session.username").orEmpty()
        val password = prefs.getSetting("session.password").orEmpty()
        val host    = prefs.getSetting("session.portal_host").orEmpty()
        // A blank stored scheme falls back to "http".
        val scheme  = prefs.getSetting("session.portal_scheme").orEmpty().ifBlank { "http" }
        val baseUrl = "$scheme://$host/player_api.php"
        val resp = xtream.getShortEpg(baseUrl, username, password, streamId, 12, "get_short_epg")
        // A response without listings counts as no programmes.
        resp.listings ?: emptyList()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) { Logger.log(streamId); emptyList() }
    _uiState.update { it.copy(epg = listings, epgLoading = false) }
}
