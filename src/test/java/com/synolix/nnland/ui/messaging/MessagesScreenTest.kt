/*
 * Inserts two rows into app_message with raw SQL, opens MessagesActivity, and checks three things:
 * the list order, the dialog a click shows, and the readAt column afterwards. await pumps the main
 * looper in real time for up to 15 s. readAt reads the column straight from the database, so the
 * test sees what the screen wrote regardless of the list.
 */
package com.synolix.nnland.ui.messaging

import android.os.Looper
import android.widget.TextView
import androidx.room.Room
import com.synolix.nnland.data.local.db.UserDataDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** The messages screen: the stored messages newest first; opening an unread one shows it and marks it read. */
@RunWith(RobolectricTestRunner::class)
class MessagesScreenTest {
    /**
     * At the limit this returns false rather than throwing, so callers wrap it in assertTrue.
     */
    private fun await(probe: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            if (probe()) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun readAt(db: UserDataDatabase, id: Int): Long? =
        db.openHelper.readableDatabase.query("SELECT readAt FROM app_message WHERE id = ?", arrayOf<Any>(id)).use {
            it.moveToFirst()
            if (it.isNull(0)) null else it.getLong(0)
        }

    @Test
    fun listShowsTheMessagesAndOpeningOneMarksItRead() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), UserDataDatabase::class.java, "media_user.db").build()
        try {
            val sql = "INSERT INTO app_message (id, title, body, actionLabel, actionUrl, receivedAt, readAt) VALUES (?, ?, ?, ?, ?, ?, ?)"
            // Message 7 is received at 1000 and message 8 at 2000. Both are unread, with readAt
            // NULL and no action label or URL.
            db.openHelper.writableDatabase.execSQL(sql, arrayOf<Any?>(7, "Welcome", "New channels were added.", null, null, 1_000L, null))
            db.openHelper.writableDatabase.execSQL(sql, arrayOf<Any?>(8, "Renewal", "Your plan renews soon.", null, null, 2_000L, null))
            val screen = Robolectric.buildActivity(MessagesActivity::class.java).setup().get()
            val list = screen.binding.messageList
            // The test waits for both the adapter count and two laid-out children, so that
            // position 0 has a view holder.
            assertTrue(await { list.adapter!!.itemCount == 2 && list.childCount == 2 })
            val first = list.findViewHolderForAdapterPosition(0)!!.itemView
            val firstTitle = (screen.adapter.items[0] as com.synolix.nnland.data.local.db.entities.AppMessage)
            assertEquals("Renewal", firstTitle.title) // newest first
            // Clicking the Renewal row opens a dialog whose message is that row's body.
            first.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertNotNull(dialog)
            assertEquals("Your plan renews soon.", dialog.findViewById<TextView>(android.R.id.message)?.text?.toString())
            // The read mark is awaited because it is written after the click returns. Message 7
            // was never opened, so its readAt stays NULL.
            assertTrue(await { readAt(db, 8) != null })
            assertNull(readAt(db, 7))
        } finally {
            db.close()
        }
    }
}
