/*
 * Opens media.db with the app's builder chain before each test and closes it after, so no two
 * tests share a handle. Each test inserts rows through a DAO, using small factories for the wide
 * entities, and reads them back through queries on the same DAO. The checks cover ordering,
 * lookups by key, replacement on a repeated key, counts per category, and the numeric comparison
 * of timestamps stored as text.
 */
package com.synolix.nnland.data.local.db

import android.content.Context
import androidx.room.Room
import app.data.dao.CategoryCount
import app.functions.Migrations
import com.synolix.nnland.data.local.db.entities.LiveCategory
import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.local.db.entities.SeriesItem
import com.synolix.nnland.data.local.db.entities.SeriesLatestEpisode
import com.synolix.nnland.data.local.db.entities.VodStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** media.db, built as the app's DI graph builds it, through AppDatabase_Impl and its DAOs. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Only the 7-to-8 migration is registered, so a file at any other older version is rebuilt
        // empty. MediaDbMigrationTest exercises both paths.
        db = Room.databaseBuilder(context, AppDatabase::class.java, "media.db")
            .addMigrations(Migrations.MIGRATION_7_8)
            .fallbackToDestructiveMigration()
            .build()
    }

    @After
    fun close() = db.close()

    /**
     * Builds a live stream from id, number, name and category, fixes the type to "live", and
     * leaves the remaining arguments null or zero.
     */
    private fun live(id: Int, num: Int?, name: String, cat: String?) =
        LiveStream(id, num, name, "live", null, null, null, cat, null, 0, null, 0)

    private fun vod(id: Int, name: String, added: String?, cat: String) =
        VodStream(null, name, "movie", id, null, null, null, added, cat, "mp4")

    private fun series(id: Int, name: String, lastModified: String?) =
        SeriesItem(id, null, name, null, null, null, null, null, null, lastModified, null, null, "s1")

    @Test
    fun liveCatalogIsStoredAndReadByCategoryIdsAndSearch() = runBlocking {
        val categories = db.liveCategoryDao()
        categories.insertAll(listOf(LiveCategory("2", "Sport", 0, 1, false), LiveCategory("1", "News", 0, 0, false)))
        // The categories were inserted as "2" then "1" but read back as "1" first. That order
        // matches both the ids and the fourth constructor value, 0 before 1.
        assertEquals(listOf("1", "2"), categories.getAllCategories().map { it.id })

        val streams = db.liveStreamDao()
        streams.insertAll(listOf(live(10, 2, "BBC", "1"), live(11, 1, "CNN", "1"), live(12, null, "ESPN", "2")))
        assertEquals(3, streams.count())
        // In category "1", CNN (num 1) comes before BBC (num 2), so this list follows num and not
        // insertion or name order.
        assertEquals(listOf(11, 10), streams.getLiveStreamsByCategory("1").map { it.streamId })
        assertEquals("ESPN", streams.getLiveStreamById(12)?.name)
        assertNull(streams.getLiveStreamById(99))
        // The unknown id 99 is simply absent. The result is compared as a set, so its order is
        // left unchecked.
        assertEquals(setOf(10, 12), streams.getByIds(listOf(12, 10, 99)).map { it.streamId }.toSet())
        // The caller supplies the % wildcards. Lowercase "bb" still matches "BBC", so the match
        // ignores case for this input.
        assertEquals(listOf("BBC"), streams.searchByName("%bb%", 10).map { it.name })
        // The groups are sorted before comparing, so the DAO's own group order is not checked.
        // ESPN's null num still counts in category "2".
        assertEquals(listOf(CategoryCount("1", 2), CategoryCount("2", 1)), streams.countByCategory().sortedBy { it.categoryId })
    }

    @Test
    fun insertReplacesARowWithTheSameKeyAndDeleteAllEmptiesTheTable() = runBlocking {
        val streams = db.liveStreamDao()
        streams.insertAll(listOf(live(1, 1, "Old", "1")))
        // A second insert with stream id 1 replaces the first row instead of failing or adding
        // one, so the count stays 1 and the new name wins.
        streams.insertAll(listOf(live(1, 1, "New", "1")))
        assertEquals(1, streams.count())
        assertEquals("New", streams.getLiveStreamById(1)?.name)
        streams.deleteAll()
        assertEquals(0, streams.count())
    }

    @Test
    fun recentListsCompareTheTextTimestampsAsNumbers() = runBlocking {
        // "900" sorts after "1000" as text; as numbers it is the older one.
        db.vodStreamDao().insertAll(listOf(vod(1, "Old", "900", "m"), vod(2, "New", "1000", "m"), vod(3, "None", null, "m")))
        // Stream 2 ("1000") comes before stream 1 ("900") because the values are compared as
        // numbers. The row with a null added value comes last.
        assertEquals(listOf(2, 1, 3), db.vodStreamDao().getRecentlyAdded(10).map { it.streamId })
        // All three rows, including the one with a null added value, count in category "m".
        assertEquals(listOf(CategoryCount("m", 3)), db.vodStreamDao().countByCategory())

        val items = db.seriesItemDao()
        items.insertAll(listOf(series(1, "A", "900"), series(2, "B", "1000"), series(3, "C", null)))
        // 950 lies between 900 and 1000, so only series 2 qualifies. The null lastModified row is
        // left out even with a floor of 0, as the next line shows.
        assertEquals(listOf(2), items.getSeriesModifiedSince(950L).map { it.seriesId })
        assertEquals(listOf(2, 1), items.getSeriesModifiedSince(0L).map { it.seriesId })
        // Unlike the since-query, this recent list keeps the null row and places it last.
        assertEquals(listOf(2, 1, 3), items.recentByLastModified(3).map { it.seriesId })
    }

    @Test
    fun latestEpisodeUpsertKeepsOneRowPerSeries() = runBlocking {
        val latest = db.seriesLatestEpisodeDao()
        latest.upsertAll(listOf(SeriesLatestEpisode(1, 1, 3, 100L, 3, 100L, 1L), SeriesLatestEpisode(2, 1, 1, 50L, 1, 50L, 1L)))
        // This upsert has the same series id 1, so it replaces the earlier row: season becomes 2
        // and episodeCount becomes 4.
        latest.upsertAll(listOf(SeriesLatestEpisode(1, 2, 1, 200L, 4, 200L, 2L)))
        // Id 3 has no row and id 2 is not asked for, so exactly one row comes back.
        val rows = latest.getLatestEpisodes(listOf(1, 3))
        assertEquals(1, rows.size)
        assertEquals(2, rows[0].season)
        assertEquals(4, rows[0].episodeCount)
    }
}
