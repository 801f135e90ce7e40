/*
 * Cancels a reminder's pending alarm through AlarmManager, then runs UserDataDeleteTask for the
 * reminder's id as a Room transaction.
 */
package app.reminder.work

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.room.CoroutinesRoom
import app.data.dao.UserDataDeleteTask
import com.synolix.nnland.data.local.db.entities.Reminder
import com.synolix.nnland.ui.reminder.ReminderReceiver
import com.synolix.nnland.ui.reminder.RemindersActivity

/**
 * Cancels the reminder's alarm and deletes its row.
 */
class CancelReminderAlarm(
    private val activity: RemindersActivity,
    private val reminder: Reminder
) {
    suspend fun cancel() {
        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The PendingIntent must match the one the alarm was set with, meaning the same request
        // code (the id truncated to Int) and an equivalent Intent, or cancel has no effect.
        val pi = PendingIntent.getBroadcast(
            activity,
            reminder.id.toInt(),
            Intent(activity, ReminderReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pi)
        val reminderDao = activity.reminderDao
        // Passing true makes Room run the task inside a transaction, after the alarm is already
        // cancelled.
        CoroutinesRoom.execute(reminderDao.db, true, UserDataDeleteTask(reminderDao, reminder.id))
    }
}
