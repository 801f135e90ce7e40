package app.multiscreen

import app.catalog.AppUtils
import app.player2.MediaEngine
import com.synolix.nnland.ui.multi.MultiScreenActivity

/**
 * Builds the live URL for the stream at [index] from the saved session and opens it
 * in [player], provided that player is still the one assigned to the slot.
 */
internal suspend fun MultiScreenActivity.loadStreamUrl(
    index: Int,
    player: MediaEngine,
) {
    // An empty slot has nothing to load.
    val stream = streams[index] ?: return

    val username = prefs.getSetting("session.username").orEmpty()
    val password = prefs.getSetting("session.password").orEmpty()
    val portalHost = prefs.getSetting("session.portal_host").orEmpty()
    // The scheme falls back to http when it is unset or blank.
    val portalScheme = prefs.getSetting("session.portal_scheme").orEmpty()
        .ifBlank { "http" }

    // No URL is built without a username and host. A blank password is still used as is.
    if (username.isBlank() || portalHost.isBlank()) return

    val url = LiveUrls.buildLiveUrl(
        scheme = portalScheme,
        host = portalHost,
        username = username,
        password = password,
        streamId = stream.streamId,
        containerExtension = false,
    )

    // Skip if the slot's player was replaced while the URL was being built.
    if (players[index] !== player) return

    player.open(url = url, engineId = "vlc", autoPlay = true)

    // Only the focused slot is audible.
    players[index]?.let { p ->
        val vol = if (index == focusedIndex) 1.0f else 0.0f
        // The focused slot ends up at 1.0 and every other slot at 0.0.
        p.volume = vol.coerceIn(0.0f, 1.0f)
        p.applyVolume()
    }
}
