/*
 * Drives the reminders screen and its alarm receiver under Robolectric. The two list tests write
 * Reminder rows through the activity's DAO, pump the main looper with settle, lay out the
 * RecyclerView by hand and then click rows, reading the started intents off the activity's shadow.
 * The third test calls ReminderReceiver.onReceive directly and inspects the shadow
 * NotificationManager. alarmIntent builds the broadcast intent used both for the alarm scheduled
 * in the first test and for the receiver calls in the third. Every data write is followed by
 * settle before any view is read.
 */
package com.synolix.nnland.ui.reminder

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.synolix.nnland.R
import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.local.db.entities.Reminder
import com.synolix.nnland.ui.player.PlayerActivity
import com.synolix.nnland.ui.playstream.LiveCatalog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Reminders: the upcoming/past list with play and clear, and the alarm's notification. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    /**
     * Each round moves the main looper's clock on by 100 ms and runs what is due, then sleeps 20
     * ms of real time so other threads can post back; the default 20 rounds cover 2 s of looper
     * time.
     */
    private fun settle(rounds: Int = 20) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(20)
    }

    /**
     * Carries the extras the receiver reads. The third test overrides stream_id with 0 to reach
     * the branch that posts nothing.
     */
    private fun alarmIntent(context: Context, id: Long) = Intent(context, ReminderReceiver::class.java)
        .putExtra("reminder_id", id).putExtra("stream_id", 42).putExtra("channel_name", "News 24").putExtra("program_title", "Evening news")

    @Test
    fun listSplitsByTimePlaysAndClears() {
        // now is read once, so the past reminder one hour before it and the upcoming one hour
        // after it fall on opposite sides whenever the test runs.
        val now = System.currentTimeMillis()
        val a = Robolectric.buildActivity(RemindersActivity::class.java).setup().get()
        settle()
        val soon = runBlocking {
            // Starts 3_600_000 ms (one hour) ago and lasts 1_800_000 ms (30 minutes), so it ended
            // half an hour before now and belongs on the past tab.
            a.reminderDao.add(Reminder(0, 42, "News 24", "Evening news", null, now - 3_600_000, 1_800_000))
            // soon takes the value of this last add, the upcoming reminder's id, which also serves
            // as the PendingIntent request code below.
            a.reminderDao.add(Reminder(0, 43, "Sport", "Late match", null, now + 3_600_000, 5_400_000))
        }
        // The clear button also drops the alarm that was set for the reminder.
        val pending = PendingIntent.getBroadcast(a, soon.toInt(), alarmIntent(a, soon), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        (a.getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(AlarmManager.RTC_WAKEUP, now + 3_300_000, pending)
        settle()
        val list = a.findViewById<RecyclerView>(R.id.recycler)!!
        // The explicit measure and layout create the view holders; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals(1, list.adapter!!.itemCount) // upcoming only
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity removes the intent it returns, so later reads only see activities
        // started after this click.
        val play = shadowOf(a).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, play.component!!.className)
        assertEquals(43, play.getIntExtra("stream_id", 0))
        assertEquals("live", play.getStringExtra("kind"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_delete)!!.performClick()
        settle()
        // Laid out again so the view holders match the list after the delete.
        list.layout(0, 0, 1000, 1000)
        assertEquals(0, list.adapter!!.itemCount)
        // content_state is the view shown when the list has no items.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.content_state)!!.visibility)
        // Only the clicked upcoming reminder is gone; the past one for stream 42 is still stored.
        assertEquals(listOf(42), runBlocking { a.reminderDao.observeAll().first() }.map { it.streamId })
        assertNull(shadowOf(a.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm)
        // Tab index 1 switches the list to past reminders.
        a.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)!!.getTabAt(1)!!.select()
        settle()
        assertEquals(1, list.adapter!!.itemCount) // the past one
    }

    @Test
    fun aPastReminderReplaysFromTheArchiveOrOpensLive() {
        val app = RuntimeEnvironment.getApplication()
        // The show_past extra opens the screen on the past reminders, so no tab needs selecting.
        val a = Robolectric.buildActivity(RemindersActivity::class.java, Intent(app, RemindersActivity::class.java).putExtra("show_past", true)).setup().get()
        val day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).minusDays(1) // the panel's time is UTC
        // Match Day starts at 20:00 UTC yesterday and runs 7_200_000 ms (120 minutes), so it is
        // over; the URL below carries the date from LocalDate.toString, the hour as 20-00 and 120
        // as the minutes.
        val start = day.atTime(20, 0).toInstant(java.time.ZoneOffset.UTC).toEpochMilli()
        runBlocking {
            // The user name, password and host set here make up the replay URL's authority and
            // path.
            a.prefs.putSetting("session.username", "demo")
            a.prefs.putSetting("session.password", "demo")
            a.prefs.putSetting("session.portal_host", "panel.example:8080")
            a.liveStreamDao.insertAll(listOf( // Goal Arena keeps 7 days, City Talk none
                LiveStream(102, 2, "City Talk", "live", null, "city.talk", null, "1", null, 0, null, 0),
                LiveStream(103, 3, "Goal Arena", "live", null, "goal.arena", null, "2", null, 1, null, 7)))
            a.reminderDao.add(Reminder(0, 103, "Goal Arena", "Match Day", null, start, 7_200_000))
            // Open Line starts two hours before Match Day, so newest first puts it at position 1.
            a.reminderDao.add(Reminder(0, 102, "City Talk", "Open Line", null, start - 7_200_000, 5_400_000))
        }
        settle()
        val list = a.findViewById<RecyclerView>(R.id.recycler)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // newest first: Match Day
        // The click's intent is started asynchronously, so the test waits until one is queued
        // before removing it.
        LiveCatalog.awaitTrue { shadowOf(a).peekNextStartedActivity() != null }
        val replay = shadowOf(a).nextStartedActivity
        assertEquals("http://panel.example:8080/timeshift/demo/demo/120/$day:20-00/103.ts", replay.getStringExtra("preset_url"))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        LiveCatalog.awaitTrue { shadowOf(a).peekNextStartedActivity() != null }
        val live = shadowOf(a).nextStartedActivity
        // City Talk keeps no archive, so its past reminder opens the live channel instead of a
        // replay.
        assertEquals("live", live.getStringExtra("kind"))
        assertEquals(102, live.getIntExtra("stream_id", 0))
    }

    @Test
    fun alarmPostsANotificationThatOpensTheChannel() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // stream_id 0 replaces the 42 set by alarmIntent.
        ReminderReceiver().onReceive(app, alarmIntent(app, 7L).putExtra("stream_id", 0))
        assertTrue(shadowOf(manager).allNotifications.isEmpty()) // no channel to open
        ReminderReceiver().onReceive(app, alarmIntent(app, 7L))
        val posted = shadowOf(manager).allNotifications.single()
        // "android.title" and "android.text" are the extras keys behind Notification.EXTRA_TITLE
        // and EXTRA_TEXT.
        assertEquals(app.getString(R.string.reminder_starting, "News 24"), posted.extras.getCharSequence("android.title").toString())
        assertEquals("Evening news", posted.extras.getCharSequence("android.text").toString())
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("reminders").importance)
        // savedIntent is the intent wrapped inside the notification's content PendingIntent.
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(PlayerActivity::class.java.name, open.component!!.className)
        assertEquals(42, open.getIntExtra("stream_id", 0))
        assertTrue(shadowOf(manager).getNotification(7) != null) // the id is the reminder id
    }
}
