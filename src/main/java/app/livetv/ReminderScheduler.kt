/*
 * Creates EPG programme reminders for the live TV screen: setStreamReminder stores a Reminder row,
 * then calls scheduleReminderAlarm with the id it got back, which arms an AlarmManager wake-up
 * broadcast to ReminderReceiver. That id is also the PendingIntent request code, so scheduling the
 * same id again replaces the earlier alarm and its extras.
 */
package app.livetv

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import com.synolix.nnland.R
import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.local.db.entities.Reminder
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity
import com.synolix.nnland.ui.reminder.ReminderReceiver

// ── EPG reminder helpers ──────────────────────────────────────────────────────

internal suspend fun PlayStreamEpgActivity.setStreamReminder(
    stream: LiveStream,
    programTitle: String,
    description: String,
    startMs: Long,
    endMs: Long,
    ) {
        // A blank description is stored as null.
        val reminderId = reminderDao.add(
            Reminder(
                0L,
                stream.streamId,
                stream.name,
                programTitle,
                description.ifBlank { null },
                startMs,
                endMs,
                System.currentTimeMillis(),
            ),
        )
        // Example: for a programme starting in 3 minutes, five minutes earlier is already past, so
        // the alarm is clamped to about one second from now.
        scheduleReminderAlarm(reminderId, stream.streamId, stream.name, programTitle, startMs)
        Toast.makeText(this, R.string.microepg_reminder_set, Toast.LENGTH_SHORT).show()
}

internal fun PlayStreamEpgActivity.scheduleReminderAlarm(
    reminderId: Long,
    userStreamId: Int,
    channelName: String,
    symbol: String,
    startMs: Long,
    ) {
        val mgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Fire five minutes before the start, but never in the past.
        val triggerAt = (startMs - 5 * 60_000L).coerceAtLeast(System.currentTimeMillis() + 1_000L)
        val intent = Intent(this, ReminderReceiver::class.java).apply {
            putExtra("reminder_id",   reminderId)
            putExtra("stream_id",     userStreamId)
            putExtra("channel_name",  channelName)
            putExtra("program_title", symbol)
        }
        val pi = PendingIntent.getBroadcast(
            this, reminderId.toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        // From Android 12, without exact-alarm permission, this falls back to an inexact alarm
        // that the system may delay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !mgr.canScheduleExactAlarms()) {
            mgr.set(AlarmManager.RTC_WAKEUP, triggerAt, pi)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Exact even when the device is idle in Doze.
            mgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pi)
        } else {
            mgr.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pi)
        }
}
