/*
 * Reads a stream's icon URL off the main thread, then shows it in the channel logo view, or hides
 * that view and clears epgEnabled when the icon is missing or blank.
 */
package app.player

import android.view.View
import coil.load
import com.synolix.nnland.ui.player.PlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayerActivity.loadChannelLogo(capturedStreamId: Int) {
    val logoUrl = withContext(Dispatchers.IO) { loadLiveStreamIcon(capturedStreamId) }?.takeUnless { it.isBlank() }

    // Discard result if the stream changed while we were on IO
    if (capturedStreamId != streamId) return

    epgEnabled = logoUrl != null

    if (logoUrl != null) {
        binding.channelLogoView.load(logoUrl) {
            crossfade(true)
        }
        // INVISIBLE while controls are hidden keeps the logo's layout space.
        binding.channelLogoView.visibility = if (controlsVisible) View.VISIBLE else View.INVISIBLE
    } else {
        binding.channelLogoView.visibility = View.GONE
    }
}
