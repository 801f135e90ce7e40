/*
 * Looks up saved history for the current stream, mapping contentType to a history kind ("series"
 * becomes "series_episode", anything but "vod" becomes "live"). It then queues a seek to a
 * positive, uncompleted position. A failed query counts as no history.
 */
package app.player

import com.synolix.nnland.ui.player.PlayerActivity

class ResumePositionLoader(private val activity: PlayerActivity) {

    suspend fun load() {
        val history = try {
            activity.historyDao.queryHistoryItem(
                when (activity.contentType) {
                    "vod" -> "vod"
                    "series" -> "series_episode"
                    else -> "live"
                },
                activity.streamId
            )
        } catch (_: Throwable) { null }
        // Don't resume playback that is already marked as completed.
        val position = history?.positionMs ?: 0L
        if (position > 0 && (history == null || !history.completed)) {
            activity.pendingSeekMs = position
            PlayerActivity.applyPendingSeek(activity)
        }

        // Runs whether or not a seek was queued.
        activity.saveWatchProgress()
    }
}
