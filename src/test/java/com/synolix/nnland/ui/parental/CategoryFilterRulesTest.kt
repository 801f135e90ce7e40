package com.synolix.nnland.ui.parental

import androidx.room.Room
import app.catalog.CategoryFilter
import com.synolix.nnland.data.local.db.AppDatabase
import com.synolix.nnland.data.local.db.entities.LiveCategory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.SettingsStore

/**
 * What the parental and hidden-category settings do to the category lists (CategoryFilter): the
 * hidden list always applies; with a PIN, adult categories, their direct children and the locked
 * list are left out too, until the cache is cleared.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryFilterRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = SettingsStore(context)
    private val filter = CategoryFilter(db.liveCategoryDao(), db.vodCategoryDao(), db.seriesCategoryDao(), prefs)

    @After fun close() { runBlocking { prefs.clear() }; db.close() }

    private fun visible() = runBlocking { filter.getVisibleLiveCategories() }.map { it.id }.toSet()

    @Test
    fun hiddenAlwaysAdultAndLockedOnlyWithAPin() = runBlocking {
        db.liveCategoryDao().insertAll(listOf(
            LiveCategory("1", "News"), LiveCategory("2", "Sport"), LiveCategory("3", "Kids"),
            LiveCategory("4", "Late +18 Club"), LiveCategory("5", "Club Extra", parentId = 4),
            LiveCategory("6", "Movies", isAdult = true), LiveCategory("7", "Music"),
        ))
        prefs.putSetting("categories.hidden.live", " 2, ,")
        prefs.putSetting("parental.locked.live", "3")
        assertEquals(setOf("1", "3", "4", "5", "6", "7"), visible())
        // A PIN set later shows only after the cache is cleared, as the settings screens do.
        prefs.putSetting("parental.pin", "1234")
        assertEquals(setOf("1", "3", "4", "5", "6", "7"), visible())
        filter.clearCache()
        assertEquals(setOf("1", "7"), visible())
        prefs.putSetting("parental.pin", "  ") // a blank PIN is no PIN
        filter.clearCache()
        assertEquals(setOf("1", "3", "4", "5", "6", "7"), visible())
    }
}
