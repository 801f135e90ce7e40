package app.radio.tasks

import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.ui.radio.RadioActivity

/**
 * [RadioActivity.startPlayback].
 *
 * Starts playback for [stream] through the activity's station player.
 */
internal suspend fun RadioActivity.startPlayback(stream: LiveStream) {
    // Suspends until playStation returns and adds nothing around the call.
    playStation(stream)
}
