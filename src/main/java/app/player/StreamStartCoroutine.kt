/*
 * Loads preferences and reads the session. It then takes the stream URL from the intent or builds
 * it for the content type, logs a masked copy and resets per-stream state. Last, it configures and
 * opens the player controller. A blank username or host, or an unknown content type, shows an
 * error and returns early. The finally block clears nextQueued on every exit, including errors and
 * early returns.
 */
package app.player

import app.catalog.AppUtils
import app.log.LogHolder
import com.synolix.nnland.R
import com.synolix.nnland.ui.player.PlayerActivity

suspend fun PlayerActivity.streamStart() {
    try {
        PlayerActivity.loadPreferences(this)

        val username = prefs.getSetting<String>("session.username").orEmpty()
        val password = prefs.getSetting<String>("session.password").orEmpty()
        val portalHost = prefs.getSetting<String>("session.portal_host").orEmpty()
        // A blank stored scheme becomes "http".
        val portalScheme = prefs.getSetting<String>("session.portal_scheme").orEmpty().ifBlank { "http" }

        if (username.isBlank() || portalHost.isBlank()) {
            showError(getString(R.string.player_error_no_stream))
            return
        }

        // MPEG-TS is used unless the VLC engine plays live content, and never when the stream
        // format is "ts".
        val useMpegTs = (playerEngine != "vlc" || contentType != "live") && streamFormat != "ts"

        // A preset URL from the intent takes precedence over one built from the session
        val presetUrl = intent.getStringExtra("preset_url")?.takeIf { it.isNotBlank() }
        val streamUrl = presetUrl ?: when (contentType) {
            "live" -> AppUtils.buildLiveUrl(portalScheme, portalHost, username, password, streamId, useMpegTs)
            "vod" -> AppUtils.buildMovieUrl(portalScheme, portalHost, username, password, streamId, liveLazy.value)
            "series" -> AppUtils.buildSeriesUrl(portalScheme, portalHost, username, password, streamId, liveLazy.value)
            else -> {
                showError(getString(R.string.player_error_no_stream))
                return
            }
        }

        // Masks credentials before logging; the password is only replaced when it is non-empty.
        val loggedUrl = streamUrl.replace(username, "***").let { if (password.isEmpty()) it else it.replace(password, "***") }
        LogHolder.logger.log(arrayOf(loggedUrl, playerEngine))

        hintShown = false
        // "auto" passes null, so no audio language is forced.
        playerController?.setPreferredTracks(
            if (audioLangPref == "auto") null else audioLangPref,
            subtitlePref
        )
        overlayShown = false
        pendingSeekMs = null
        lastTimestamp = 0L
        startTime = 0L

        // Buffer limits and decoder mode are set before open() so they apply to this stream.
        val (minBuf, maxBuf) = prefs.getBufferSizes()
        playerController?.setBufferLimits(minBuf, maxBuf)
        playerController?.decoderMode = hwAccelMode
        // The third argument is true only for live content.
        playerController?.open(streamUrl, playerEngine, contentType == "live")
    } finally {
        nextQueued = false
    }
}
