/*
 * Builds the player API URL from saved session settings and writes the response info into the view
 * model state. Both the success and the failure path clear isLoading.
 */
package syvaria

import app.stats.LogHolder
import kotlinx.coroutines.flow.update

/** Loads the VOD info from the portal's player API into the view model state. */
internal suspend fun VodDetailViewModel.fetchVodInfoBody() {
    try {
        val user = prefs.getSetting("session.username") ?: ""
        val pass = prefs.getSetting("session.password") ?: ""
        val host = prefs.getSetting("session.portal_host") ?: ""
        val scheme = prefs.getSetting("session.portal_scheme") ?: ""
        val finalScheme = if (scheme.isBlank()) "http" else scheme
        val apiUrl = "$finalScheme://$host/player_api.php"
        val response = api.getVodInfo(apiUrl, user, pass, vodId, "get_vod_info")
        _state.update { old ->
            old.copy(isLoading = false, info = response.info)
        }
    } catch (t: Throwable) {
        LogHolder.logger.log()
        // On any failure, info is set to null.
        _state.update { old ->
            old.copy(isLoading = false, info = null)
        }
    }
}
