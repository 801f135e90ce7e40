package app.catalog

/** AppUtils.buildTimeshiftUrl as the top-level function ReminderNotifier calls. */
fun buildTimeshiftUrl(
    scheme: String, host: String, user: String, pass: String,
    streamId: Int, streamStart: Long, durationMinutes: Int, archiveOffsetSec: Int,
): String = AppUtils.buildTimeshiftUrl(scheme, host, user, pass, streamId, streamStart, durationMinutes, archiveOffsetSec)
