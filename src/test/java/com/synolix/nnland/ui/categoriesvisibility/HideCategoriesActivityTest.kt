/*
 * Drives HideCategoriesActivity under Robolectric in two stages. A first instance is used only to
 * write two VOD categories and the stored hidden list. A second instance then loads that data,
 * switches to the movies tab, and has its rows clicked. The test checks the comma-separated hidden
 * setting after each click. settle alternates virtual main-looper time with short real sleeps so
 * that writes finishing off the main thread are posted back before anything is read.
 */
package com.synolix.nnland.ui.categoriesvisibility

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.tabs.TabLayout
import com.synolix.nnland.data.local.db.entities.VodCategory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Hidden categories: on the movies tab, switching a category off stores it as hidden, on shows it again. */
@RunWith(RobolectricTestRunner::class)
class HideCategoriesActivityTest {
    /** The settings DataStore lives on in the process, so each test leaves it empty. */
    @After fun clearSettings() = runBlocking { settings.SettingsStore(org.robolectric.RuntimeEnvironment.getApplication()).clear() }
    /**
     * Each round advances the main looper by 100 ms of virtual time and then sleeps 20 ms of real
     * time, so the default 20 rounds give 2 s virtual and about 0.4 s real.
     */
    private fun settle(rounds: Int = 20) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(20)
    }

    @Test
    fun switchingACategoryOffHidesIt() {
        // The data is written before the second activity is built, so that activity loads with
        // both categories and the stored hidden id already present.
        val first = Robolectric.buildActivity(HideCategoriesActivity::class.java).setup().get()
        settle()
        runBlocking {
            first.vodCategoryRepository.insertAll(listOf(VodCategory("3", "Drama", 0, 0, false), VodCategory("4", "Comedy", 0, 1, false)))
            // This is a single id with no comma, so the starting hidden set is {4}.
            first.prefs.putSetting("categories.hidden.vod", "4")
        }
        val a = Robolectric.buildActivity(HideCategoriesActivity::class.java).setup().get()
        settle()
        val tabs = a.binding.tabs as TabLayout
        tabs.getTabAt(1)!!.select() // movies
        settle()
        val list = a.binding.categoryList as RecyclerView
        // Measuring and laying out the list inside a fixed box makes RecyclerView bind its rows,
        // so findViewHolderForAdapterPosition returns a holder instead of null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals(2, list.adapter!!.itemCount)
        fun toggle(pos: Int) = list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<SwitchCompat>(com.synolix.nnland.R.id.toggle)!!
        // Comedy is stored as hidden, so its switch starts off.
        assertTrue(toggle(0).isChecked)
        assertFalse(toggle(1).isChecked)
        // Clicking Drama's row switches it off and adds 3 to the stored value. The order of the
        // ids isn't fixed, so the value is split on commas and compared as a set.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertEquals(setOf("3", "4"), runBlocking { a.prefs.getSetting("categories.hidden.vod") }!!.split(",").toSet())
        // Clicking Comedy's row switches it back on, which leaves only 3, stored as a plain value
        // with no comma.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals("3", runBlocking { a.prefs.getSetting("categories.hidden.vod") })
        // Only the vod key is written, so the live key stays unset.
        assertNull(runBlocking { a.prefs.getSetting("categories.hidden.live") })
    }
}
