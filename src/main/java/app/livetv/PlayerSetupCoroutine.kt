/*
 * Reads session and player settings, builds the live stream URL and opens it in the activity's
 * player. Player settings go in before open: preferred tracks, buffer limits and decoder mode.
 * Scale mode and orientation are stored on the activity. Setup returns early when the username or
 * host is blank. A PlayStreamEpgRunnable is posted to the player view after open if a start is
 * pending.
 */
package app.livetv

import android.view.View
import app.catalog.AppUtils
import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PlayerSetupCoroutine(
    private val activity: PlayStreamEpgActivity,
    private val stream: LiveStream,
) : suspend (CoroutineScope) -> Unit {
    /** The form the renderer launches it in (a coroutine block; the continuation is not used). */
    constructor(activity: PlayStreamEpgActivity, stream: LiveStream, completion: Continuation<*>?) : this(activity, stream)

    override suspend fun invoke(scope: CoroutineScope) = setup()

    suspend fun setup() {
        val prefs = activity.settingsStore
        val username = prefs.getSetting("session.username") ?: ""
        val password = prefs.getSetting("session.password") ?: ""
        val host = prefs.getSetting("session.portal_host") ?: ""
        // A missing or blank scheme falls back to http.
        val scheme = prefs.getSetting("session.portal_scheme").orEmpty().ifBlank { "http" }
        // Only username and host are required; a blank password still proceeds to open.
        if (username.isBlank() || host.isBlank()) return
        val resolvedEngine = prefs.getPreferredPlayer("player.live", "srv.player.live")

        activity.player?.setPreferredTracks(
            prefs.getSetting("player.audio_lang"),
            prefs.getSetting("player.sub_lang"),
        )
        // Out-of-range values are clamped, so 7 becomes 3; missing or non-numeric values become 0.
        activity.scaleMode = prefs.getSetting("player.scale_mode")?.toIntOrNull()?.coerceIn(0, 3) ?: 0
        activity.isPortrait = activity.resources.configuration.orientation ==
                android.content.res.Configuration.ORIENTATION_PORTRAIT

        // m3uStreamType: the user's value wins unless blank, then the server's, else "auto"
        val localStreamType = prefs.getSetting("settings.stream_type")
        val m3uStreamType = if (localStreamType.isNullOrBlank()) {
            prefs.getSetting("srv.stream_type").takeUnless { it.isNullOrBlank() } ?: "auto"
        } else localStreamType
        // useM3u: false for vlc or for the "ts" stream type
        val useM3u = resolvedEngine != "vlc" && m3uStreamType != "ts"
        // Example: engine vlc gives false for any type; any other engine with type auto gives
        // true.
        val url = AppUtils.buildLiveUrl(scheme, host, username, password, stream.streamId, useM3u)

        activity.binding.vlcOverlay.visibility =
            if (resolvedEngine == "vlc") View.VISIBLE else View.GONE

        // Apply buffer sizes before opening
        val (netCaching, liveCaching) = prefs.getBufferSizes()
        activity.player?.setBufferLimits(netCaching, liveCaching)

        // Apply HW accel preference, "auto" when unset or blank
        activity.player?.decoderMode = prefs.getSetting("player.hw_accel")?.takeUnless { it.isBlank() } ?: "auto"

        // With a null player, each player call is skipped, but the overlay, scale mode and
        // orientation are still set.
        activity.player?.open(url, resolvedEngine, true)
        if (activity.pendingStart) {
            activity.binding.playerView.post(PlayStreamEpgRunnable(activity, 10))
        }
    }
}
