/*
 * Opens media_user.db through Room with no migrations before each test and closes it after. The
 * tests check favorites kept per content type, history upserted per item and queried for continue
 * and recent lists, reminders with generated ids, and messages whose read time survives a repeated
 * insert. Flow-returning queries are read with first(), taking the current snapshot.
 */
package com.synolix.nnland.data.local.db

import android.content.Context
import androidx.room.Room
import com.synolix.nnland.data.local.db.entities.AppMessage
import com.synolix.nnland.data.local.db.entities.Favorite
import com.synolix.nnland.data.local.db.entities.Reminder
import com.synolix.nnland.data.local.db.entities.UserHistory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** media_user.db, built as the app's DI graph builds it, through UserDataDatabase_Impl and its DAOs. */
@RunWith(RobolectricTestRunner::class)
class UserDataDatabaseTest {
    private lateinit var db: UserDataDatabase

    @Before
    fun open() {
        val context: Context = RuntimeEnvironment.getApplication()
        db = Room.databaseBuilder(context, UserDataDatabase::class.java, "media_user.db").build()
    }

    @After
    fun close() = db.close()

    /**
     * Fixes the fifth argument at 1000L, so the rows differ only in type, id, parent, position,
     * finished flag and time.
     */
    private fun history(type: String, id: Int, parent: Int?, pos: Long, done: Boolean, at: Long) =
        UserHistory(type, id, parent, pos, 1000L, done, at)

    @Test
    fun favoritesAreKeptPerTypeAndToggle() = runBlocking {
        val favorites = db.favoriteDao()
        favorites.insert(Favorite("live", 5, 1L))
        favorites.insert(Favorite("vod", 5, 2L))
        assertTrue(favorites.isFavorite("live", 5))
        // The vod favorite with the same content id 5 stays under its own type and is not listed
        // here.
        assertEquals(listOf(5), favorites.getFavorites("live").map { it.contentId })
        favorites.delete("live", 5)
        assertFalse(favorites.isFavorite("live", 5))
        assertTrue(favorites.isFavorite("vod", 5))

        // toggle returns true when it adds the favorite and false when the second call removes it,
        // so no series favorite remains.
        assertTrue(favorites.toggle("series", 9))
        assertFalse(favorites.toggle("series", 9))
        // Only the vod row is left: live was deleted and series was toggled off.
        assertEquals(listOf("vod"), favorites.getAll().map { it.type })
    }

    @Test
    fun historyReplacesPerItemAndListsContinueAndRecentIds() = runBlocking {
        val dao = db.historyDao()
        dao.upsert(history("vod", 1, null, 500L, false, 10L))
        dao.upsert(history("vod", 2, null, 0L, false, 20L))      // never started
        dao.upsert(history("vod", 3, null, 900L, true, 30L))     // finished
        // This upsert has the same type and id as the first one, so it replaces that row: position
        // 700, time 40, and vod 1 still counted once.
        dao.upsert(history("vod", 1, null, 700L, false, 40L))    // played again: same row
        dao.upsert(history("series_episode", 100, 7, 300L, false, 50L))
        dao.upsert(history("series_episode", 101, 7, 200L, false, 60L))
        dao.upsert(history("series_episode", 200, 8, 100L, false, 55L))

        assertEquals(700L, dao.queryHistoryItem("vod", 1)?.positionMs)
        // Only vod 1 qualifies: vod 2 sits at position 0 and vod 3 is finished.
        assertEquals(listOf(1), dao.continueVodIds(10))
        // All three vod rows appear, newest time first: 40, 30, 20 gives 1, 3, 2.
        assertEquals(listOf(1, 3, 2), dao.recentVodIds(10))
        // Episodes are grouped by parent: parent 7 (latest at 60) comes before parent 8 (55).
        assertEquals(listOf(7, 8), dao.continueSeriesParentIds(10))
        // A limit of 1 keeps only the parent with the newest episode.
        assertEquals(listOf(7), dao.recentSeriesParentIds(1))

        // Removes episodes 100 and 101 of parent 7, leaving parent 8 as the only series.
        dao.deleteSeriesEpisodes(7)
        assertEquals(listOf(8), dao.recentSeriesParentIds(10))
        // Vod rows are untouched by the series deletion. The replace left exactly three of them.
        assertEquals(3, dao.observeByType("vod").first().size)
    }

    @Test
    fun remindersGetNewIdsAndAreListedByStartTime() = runBlocking {
        val dao = db.reminderDao()
        // Both reminders are passed with id 0, and add returns distinct ids for them.
        val first = dao.add(Reminder(0L, 1, "BBC", "News", null, 100L, 60L, 1L))
        val second = dao.add(Reminder(0L, 2, "CNN", "Live", "desc", 200L, 60L, 1L))
        assertNotEquals(first, second)
        // The reminder starting at 200 is listed before the one at 100, so the list runs from the
        // latest start down.
        assertEquals(listOf(second, first), dao.observeAll().first().map { it.id })
        dao.deleteById(second)
        assertEquals(listOf(first), dao.observeAll().first().map { it.id })
    }

    @Test
    fun aMessageReceivedAgainKeepsItsFirstReadTime() = runBlocking {
        val dao = db.messageDao()
        val message = AppMessage(3, "Hi", "Body", null, null, 10L, null)
        // insert returns 3, the message's own id, as its row id.
        assertEquals(3L, dao.insert(message))
        dao.markRead(100L, 3)
        // A second markRead does not overwrite the first read time.
        dao.markRead(200L, 3)
        // Inserting id 3 again returns -1 and leaves the stored row, with its readAt of 100,
        // unchanged.
        assertEquals(-1L, dao.insert(message))
        assertEquals(100L, dao.observeRecent(10).first().single().readAt)
    }
}
