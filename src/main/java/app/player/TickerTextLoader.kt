/*
 * Shows the ticker line, preferring text from the notifications API and falling back to the stored
 * ticker text. The view is hidden when both are missing or blank.
 */
package app.player

import android.view.View
import com.synolix.nnland.ui.player.PlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TickerTextLoader(private val activity: PlayerActivity) {
    suspend fun load() {
        val portalId = activity.getPrefs().getSetting("session.portal_id") ?: ""
        // A non-positive stream id becomes 0, and this value is passed as the fetcher's limit
        // argument.
        val streamDbId = activity.streamId.let { id -> if (id > 0) id else null }
        val effectiveStreamId = streamDbId ?: 0
        // The fetch runs on the IO dispatcher, and any failure becomes null so the stored text is
        // used instead.
        val response = runCatching { withContext(Dispatchers.IO) { NotificationFetcher(activity, portalId, effectiveStreamId).fetch() } }.getOrNull()
        val apiText = response?.text?.takeIf { !it.isBlank() }
        // Fall back to the stored ticker text
        val storedText = activity.getPrefs().getSetting("ticker.text")?.takeIf { !it.isBlank() }
        val latestMessage = apiText ?: storedText
        if (latestMessage != null) {
            activity.binding.tickerText.visibility = View.VISIBLE
            activity.binding.tickerText.text = latestMessage
            activity.binding.tickerText.isSelected = true
        } else {
            activity.binding.tickerText.visibility = View.GONE
        }
    }
}
