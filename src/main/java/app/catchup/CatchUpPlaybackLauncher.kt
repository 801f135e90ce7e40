/*
 * Builds a timeshift URL from the stored session and opens the player for one EPG listing. The
 * title shown beside the channel name is Base64-decoded when it looks encoded.
 */
package app.catchup

import android.util.Base64
import app.catalog.AppUtils
import app.player.NotificationHelper
import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.remote.dto.EpgListingDto
import com.synolix.nnland.ui.catchup.CatchUpActivity
import java.util.regex.Pattern

class CatchUpPlaybackLauncher(
    private val activity: CatchUpActivity,
    private val stream: LiveStream,
    private val startTime: Long,
    private val duration: Int,
    private val epgListing: EpgListingDto
) {

    suspend fun launch() {
        val username = activity.prefs.getSetting("session.username") ?: ""
        val password = activity.prefs.getSetting("session.password") ?: ""
        val host     = activity.prefs.getSetting("session.portal_host") ?: ""
        // A missing or blank scheme falls back to "http".
        val scheme   = (activity.prefs.getSetting("session.portal_scheme") ?: "").let { s -> if (s.isBlank()) "http" else s }

        // Nothing opens when the username or host is blank, but an empty password is still
        // allowed.
        if (username.isBlank() || host.isBlank()) return

        // A missing or non-numeric offset counts as 0 seconds.
        val panelTzOffsetSec = activity.prefs.getSetting("session.panel_tz_offset_sec")?.toIntOrNull() ?: 0
        val url = AppUtils.buildTimeshiftUrl(scheme, host, username, password, stream.streamId, startTime, duration, panelTzOffsetSec)
        val rawTitle = epgListing.title ?: ""
        // Decoding is tried first and any exception falls back to the raw title. The decoded text
        // is kept only when the raw title uses nothing but Base64 characters and line breaks, so
        // "Hello" is decoded, while "Hello World" fails that check because of the space and is
        // shown unchanged.
        val title = if (rawTitle.isBlank()) "" else try {
            val decoded = String(Base64.decode(rawTitle, Base64.NO_WRAP), Charsets.UTF_8)
            if (Pattern.compile("^[A-Za-z0-9+/=\n\r]+$").matcher(rawTitle).matches()) decoded else rawTitle
        } catch (e: Throwable) { rawTitle }
        // An empty title still leaves the dash after the stream name.
        NotificationHelper.openPlayer(activity, url, "${stream.name} — $title")
    }
}
