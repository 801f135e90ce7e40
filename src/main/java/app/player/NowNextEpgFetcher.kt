/*
 * Builds a one-line "now / next" programme string for a stream from the portal's short EPG, using
 * session settings from the activity's prefs. fetch reads the credentials, queries
 * activity.xtreamApi, picks the current and following listing, passes their titles through
 * PlayerActivity.decodeBase64 and joins them. Any failure other than cancellation yields an empty
 * string.
 */
package app.player

import com.synolix.nnland.R
import com.synolix.nnland.ui.player.PlayerActivity
import kotlin.coroutines.cancellation.CancellationException

class NowNextEpgFetcher(private val activity: PlayerActivity, private val streamId: Int) {

    suspend fun fetch(): String {
        val username = activity.prefs.getSetting("session.username") ?: ""
        val password = activity.prefs.getSetting("session.password") ?: ""
        val host = activity.prefs.getSetting("session.portal_host") ?: ""
        val scheme = (activity.prefs.getSetting("session.portal_scheme") ?: "").ifBlank { "http" }

        // Without a username or host no URL can be built, so there is nothing to show.
        if (username.isBlank() || host.isBlank()) return ""
        val epgBaseUrl = "$scheme://$host/player_api.php"

        return try {
            val epgResponse = activity.xtreamApi.getShortEpg(epgBaseUrl, username, password, streamId, 4, "get_short_epg")
            val listings = epgResponse.listings ?: emptyList()
            // The current listing is the one flagged nowPlaying == 1, otherwise the last listing.
            val currentListing = listings.firstOrNull { it.nowPlaying == 1 }
                ?: listings.lastOrNull()
            val currentIdx = currentListing?.let { listings.indexOf(it) } ?: -1
            // A next listing exists only when current is not last: with 4 listings, current at
            // index 1 gives index 2, and current at index 3 gives null.
            val nextListing = if (currentIdx in 0..(listings.size - 2)) listings.getOrNull(currentIdx + 1) else null

            val currentTitle = PlayerActivity.decodeBase64(activity, currentListing?.title)
            val nextTitle = PlayerActivity.decodeBase64(activity, nextListing?.title)

            buildString {
                if (!currentTitle.isNullOrBlank()) {
                    append(activity.getString(R.string.epg_now, currentTitle))
                }
                if (!nextTitle.isNullOrBlank()) {
                    // The separator is added only when a "now" part was already appended.
                    if (isNotEmpty()) append("    •    ")
                    append(activity.getString(R.string.epg_next, nextTitle))
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being swallowed by the
            // catch-all below.
            throw e
        } catch (_: Throwable) {
            ""
        }
    }
}
