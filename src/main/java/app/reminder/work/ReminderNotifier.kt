/*
 * Starts playback for a reminder by looking up its stream: a stream with archive days gets a
 * timeshift URL built from stored session settings, and any other case plays the live channel.
 */
package app.reminder.work

import com.synolix.nnland.data.local.db.entities.Reminder
import com.synolix.nnland.ui.player.PlayerActivity
import com.synolix.nnland.ui.reminder.RemindersActivity
import kotlinx.coroutines.CancellationException

/**
 * Opens the reminder's program in the player: as a timeshift stream when the
 * channel has an archive, otherwise as the live channel.
 */
class ReminderNotifier(
    private val activity: RemindersActivity,
    private val reminder: Reminder
) {
    suspend fun notify() {
        // A failed lookup becomes null and counts as no archive, while CancellationException is
        // rethrown so coroutine cancellation still propagates.
        val stream = runCatching { activity.liveStreamDao.getLiveStreamById(reminder.streamId) }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        val archiveDays = stream?.tvArchive ?: 0
        if (archiveDays <= 0) {
            PlayerActivity.startLive(activity, reminder.streamId, reminder.channelName)
            return
        }
        val u = activity.getPrefs().getSetting("session.username").orEmpty()
        val p = activity.getPrefs().getSetting("session.password").orEmpty()
        val h = activity.getPrefs().getSetting("session.portal_host").orEmpty()
        // A missing or blank scheme falls back to http, and the other missing settings become
        // empty strings.
        val s = activity.getPrefs().getSetting("session.portal_scheme").orEmpty().ifBlank { "http" }
        // Rounds up to whole minutes with a 30-minute floor: 5,400,000 ms gives 90, and 45,500 ms
        // gives 1, which is raised to 30.
        val durationMin = kotlin.math.ceil(reminder.durationMs / 60_000.0).toInt().coerceAtLeast(30)
        // A missing or non-numeric offset counts as 0 seconds.
        val offset = activity.getPrefs().getSetting("session.panel_tz_offset_sec")?.toIntOrNull() ?: 0
        val url = app.catalog.buildTimeshiftUrl(
            s, h, u, p, reminder.streamId, reminder.startMs, durationMin, offset
        )
        PlayerActivity.startUrl(activity, url, "${reminder.channelName} — ${reminder.programTitle}")
    }
}
