/*
 * Writes one watch-history row for a stream and kind, merging it with any existing row. With
 * resume set, it records the given position and computes completion; otherwise it keeps the stored
 * position and completed flag. Any failure is swallowed.
 */
package app.player

import com.synolix.nnland.data.local.db.entities.UserHistory
import com.synolix.nnland.ui.player.PlayerActivity

class WatchHistorySaver(private val activity: PlayerActivity, private val streamId: String, private val streamKind: Int, private val durationHint: Long, private val resume: Boolean, private val savedPosition: Long, private val categoryId: Int?, private val timestamp: Long) {
    suspend fun save() {
        // Failures while saving are ignored
        runCatching {
            val dao = activity.getHistoryDao()
            val existing = dao.queryHistoryItem(streamId, streamKind)
            
            var dur = if (durationHint > 0) durationHint else (existing?.durationMs ?: 0L)
            
            var pos = if (resume) savedPosition else (existing?.positionMs ?: 0L)
            
            // Mark as completed if >90% or <30s remaining
            var completed = if (resume && dur > 0) {
                pos >= (dur * 0.9).toLong() || (dur - pos < 30000L)
            } else false
            
            // If completed, save position as duration
            if (completed) pos = dur
            
            completed = if (resume) completed else (existing?.completed ?: false)
            dao.upsertHistoryItem(UserHistory(streamId = streamId, streamKind = streamKind, categoryId = categoryId, positionMs = pos, durationMs = dur, completed = completed, updatedAt = timestamp))
        }
    }
}
