/*
 * Sets up a screen for hiding categories, with one category list and a tab bar of three content
 * types (live, vod, series), each tab tagged with its type key. Hidden ids are kept in prefs as
 * one comma-separated string per type. loadHiddenCategories turns that string into a set, and the
 * companion wrapper exposes it to the loader and the toggle. After onCreate builds the views and
 * tabs, HiddenCategoriesLoader is launched in lifecycleScope. Tab changes go through
 * TabSelectionListener. Component plumbing is the same lazy, lock-guarded manager used by the
 * catch-up screen.
 */
package com.synolix.nnland.ui.categoriesvisibility

import app.ui.adapters.HiddenCategoriesLoader
import app.ui.adapters.ItemAdapter
import app.ui.adapters.TabSelectionListener
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.ClickHandler
import app.catalog.CategoryFilter
import app.catchup.ActivityInjector
import app.catchup.CompatUtils
import app.catchup.ResultFunction
import com.google.android.material.tabs.TabLayout
import com.synolix.nnland.R
import app.ui.common.ThemedActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import app.data.dao.FavoriteDao
import data.HideCategoriesBinding
import app.data.dao.LiveCategoryDao
import app.data.dao.SeriesStyleHolder
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Lets the user hide categories per content type (live, vod, series).
 */
@AndroidEntryPoint
class HideCategoriesActivity : ThemedActivity(), GeneratedComponentManagerHolder {

    private val componentLock = Any()
    @Volatile private var activityComponentManager: ActivityComponentManager? = null
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    @JvmField var injected = false

    /**
     * Index 2 selects this activity's injection path; it runs during super.onCreate inside
     * setupComponent.
     */
    init {
        addOnContextAvailableListener(ActivityInjector(this, 2))
    }


    // ───── Component plumbing ─────

    override fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            // Double-checked creation: the second null check under the lock keeps it to a single
            // manager.
            synchronized(componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    override fun generatedComponent(): Any? {
        return componentManager().generatedComponent()
    }

    /**
     * Holds the only super.onCreate call; the holder exists only when the application is a
     * GeneratedComponentManager.
     */
    private fun setupComponent(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder()
            if (savedStateHandleHolder!!.isInvalid()) {
                savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    // ───── UI state ─────

    companion object {
        private const val defaultIndex = 0

        /** The hidden ids of a content type (null: the current tab's), for the loader and the toggle. */
        @JvmStatic
        suspend fun loadHiddenCategories(activity: HideCategoriesActivity, type: String?): Set<String> =
            activity.loadHiddenCategories(type ?: activity.categoryType)
    }

    @Inject
    lateinit var prefs: settings.SettingsStore

    lateinit var binding: HideCategoriesBinding
    lateinit var adapter: ItemAdapter

    /**
     * Starts as "live" to match the first tab. The companion wrapper falls back to this value when
     * it is given a null type.
     */
    @JvmField var categoryType = "live"

    override fun onCreate(savedInstanceState: Bundle?) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val params = window.attributes
            CompatUtils.enableCutoutMode(params)
            window.attributes = params
        }

        setupComponent(savedInstanceState)

        binding = HideCategoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener(ClickHandler(7, this));

        // ResultFunction index 1 gives this adapter its item callback.
        adapter = ItemAdapter(ResultFunction(1, this));
        val list=binding.categoryList as androidx.recyclerview.widget.RecyclerView; list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this);list .adapter = adapter

        // The tag keys are the same strings loadHiddenCategories maps to pref keys. TabLayout
        // selects the first tab added, and the listener is attached only afterwards, so that
        // initial selection does not reach TabSelectionListener.
        listOf("live" to R.string.tab_live, "vod" to R.string.tab_movies, "series" to R.string.tab_series).forEach { (key, label) ->
            val tabs = binding.tabs as TabLayout
            tabs.addTab(tabs.newTab().setText(getString(label)).setTag(key))
        }
        (binding.tabs as com.google.android.material.tabs.TabLayout).addOnTabSelectedListener(TabSelectionListener(this, 0));

        // Started last, after the adapter and tabs exist, since the loader works on this activity.
        lifecycleScope.launch(block = HiddenCategoriesLoader(this@HideCategoriesActivity, null))

    }

     // ───── Data ─────
    @Inject
    lateinit var favoriteDao: FavoriteDao

    @Inject
    lateinit var categoryAdapter: LiveCategoryDao

    @Inject
    lateinit var seriesAdapter: SeriesStyleHolder

    @Inject
    lateinit var hiddenStore: CategoryFilter

    // The category lists of the three tabs (media database), under the names ActivityInjector
    // writes; HiddenCategoriesLoader reads them as liveCategoryDao, vodCategoryDao and seriesCategoryDao.
    @Inject
    lateinit var liveCategoryRepository: LiveCategoryDao

    @Inject
    lateinit var vodCategoryRepository: app.data.dao.VodCategoryDao

    @Inject
    lateinit var seriesCategoryRepository: app.data.dao.SeriesCategoryDao

    /** The category filter whose cache a change invalidates (the injector's categoryFilter). */
    @Inject
    lateinit var categoryFilter: CategoryFilter
    
     /**
      * Any type other than "vod" or "series" falls back to the live key. For example, the stored
      * value "12,,34, " splits into "12", "", "34" and " "; the blank pieces are dropped, leaving
      * {"12","34"}. A missing key gives "" and so an empty set, and repeated ids collapse in
      * toSet.
      */
     private suspend fun loadHiddenCategories(type: String): Set<String> {
        val key = when (type) {
            "vod" -> "categories.hidden.vod"
            "series" -> "categories.hidden.series"
            else -> "categories.hidden.live"
        }
        return (prefs.getString(key) ?: "")
            .split(",").filter { it.isNotBlank() }.toSet()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is null when the holder was never set up.
        savedStateHandleHolder?.clear()
    }
}
