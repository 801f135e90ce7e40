/*
 * Turns a reminder broadcast into a tappable notification that opens the live player on the
 * reminded stream. It reads the stream, channel, programme and reminder ids from the intent
 * extras, and stops at once if there is no positive stream id. On Android O and later it creates
 * the reminders notification channel the first time it finds none. The reminder id serves as both
 * the PendingIntent request code and the notification id, so each reminder keeps its own entry.
 */
package com.synolix.nnland.ui.reminder

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.media3.common.util.h_2
import channels.NotificationChannelHelper
import com.synolix.nnland.R
import com.synolix.nnland.ui.player.PlayerActivity

class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra yields -1, so a zero, negative or absent stream id ends the call with no
        // notification.
        val streamId = intent.getIntExtra("stream_id", -1).takeIf { it > 0 } ?: return
        val channelName = intent.getStringExtra("channel_name").orEmpty()
        val title = intent.getStringExtra("program_title").orEmpty()
        val reminderId = intent.getLongExtra("reminder_id", -1L)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created only when the lookup finds none, so later broadcasts reuse
            // the existing channel and its settings.
            if (NotificationChannelHelper.findChannel(manager) == null) {
                h_2.q()
                val channel = NotificationChannelHelper.createChannel(context.getString(R.string.notif_channel_reminders))
                channel.description = context.getString(R.string.notif_channel_reminders_desc)
                manager.createNotificationChannel(channel)
            }
        }

        val playIntent = Intent(context, PlayerActivity::class.java).apply {
            putExtra("kind", "live")
            putExtra("stream_id", streamId)
            putExtra("stream_name", channelName)
            // NEW_TASK is needed because a receiver context has no task of its own. CLEAR_TOP
            // removes activities above an existing PlayerActivity instead of stacking another one
            // on top.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // Long to Int truncates large ids, and a missing id gives -1. Distinct request codes keep
        // FLAG_UPDATE_CURRENT from overwriting another reminder's extras. For example, reminder 7
        // gets request code 7 and notification id 7.
        val requestCode = reminderId.toInt()
        val pi = PendingIntent.getActivity(
            context, requestCode, playIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Missing extras become empty strings, so the title still formats and the body may be
        // blank. Auto-cancel dismisses the notification when it is tapped.
        val notification = NotificationCompat.Builder(context, "reminders")
            .setSmallIcon(R.drawable.ic_bell)
            .setContentTitle(context.getString(R.string.reminder_starting, channelName))
            .setContentText(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(title))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(pi)
            .build()

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Reminders without a usable id share notification id 1.
        manager.notify(if (requestCode >= 1) requestCode else 1, notification)
    }
}
