package com.synolix.nnland.ui.parental

import app.ui.adapters.ItemAdapter
import app.ui.adapters.TabSelectionListener
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.parental.ParentalLockHelper
import app.ui.common.ThemedActivity
import app.ui.HiltScreenActivity
import app.parental.clearPin
import app.parental.savePin
import app.catalog.CategoryFilter
import com.synolix.nnland.R
import app.catchup.CompatUtils
import dagger.hilt.android.AndroidEntryPoint
import app.data.dao.LiveCategoryDao
import app.data.dao.NetworkMonitor
import app.data.dao.SeriesStyleHolder
import databinding.ParentalControlBinding as CatchUpBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import parental.ParentalKeys
import settings.SettingsStore

@AndroidEntryPoint
class ParentalControlActivity : HiltScreenActivity(13) {

    @Inject
    lateinit var prefs: SettingsStore

    @Inject
    lateinit var accountStore: LiveCategoryDao

    @Inject
    lateinit var userStore: NetworkMonitor

    @Inject
    lateinit var sessionStore: SeriesStyleHolder

    @Inject
    lateinit var searchStore: CategoryFilter

    // The category lists of the three tabs (media database), under the names ActivityInjector
    // writes; the jobs read them as liveCategoryDao, vodCategoryDao and seriesCategoryDao.
    @Inject
    lateinit var liveCategoryRepository: LiveCategoryDao

    @Inject
    lateinit var vodCategoryRepository: app.data.dao.VodCategoryDao

    @Inject
    lateinit var seriesCategoryRepository: app.data.dao.SeriesCategoryDao

    /** The category filter whose cache a change invalidates (the injector's categoryFilter). */
    @Inject
    lateinit var categoryFilter: CategoryFilter

    /** The stored PIN as last read by refreshPinUi; null when none is set. */
    var pin: String? = null

    lateinit var binding: CatchUpBinding
    lateinit var adapter: ItemAdapter
    var selectedKey: String? = null
    /**
     * Starts as "live", matching the first tab added in onCreate.
     */
    @JvmField var category = "live"

    // Reads the comma-separated list stored for the given content type, skipping blank entries
    suspend fun lockedIds(type: String): Set<String> {
        val raw = prefs.getString(ParentalKeys.keyFor(type))
        return (raw ?: "").split(",").filter { it.isNotBlank() }.toSet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cutout mode needs API 28 or later and is set on the window attributes before the content
        // view is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply { CompatUtils.enableCutoutMode(this) }
        }
        super.onCreate(savedInstanceState)
        binding = CatchUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }

        adapter = ItemAdapter { }
        binding.rvTags.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvTags.setAdapter(adapter)

        // One tab per content type; the tab tag holds the type key
        val tabs = listOf("live" to R.string.live_streams, "vod" to R.string.movies, "series" to R.string.tv_series)
        for ((key, label) in tabs) binding.tabs
            .addTab(binding.tabs.newTab().apply { text = getString(label); tag = key })

        binding.tabs.addOnTabSelectedListener(TabSelectionListener(this, 1))
        binding.btnChangePin.setOnClickListener { promptNewPin() }
        binding.btnHideAll.setOnClickListener { promptClearPin() }

        refreshContent()
        // Categories are loaded once for the starting type; lifecycleScope cancels the load if the
        // activity is destroyed.
        lifecycleScope.launch { ParentalLockHelper.loadCategories(this@ParentalControlActivity, category) }
    }

    /**
     * Runs the PIN UI refresh again each time the activity comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        refreshContent()
    }

    fun refreshContent() {
        lifecycleScope.launch { ParentalLockHelper.refreshPinUi(this@ParentalControlActivity) }
    }

    /**
     * Set or change the PIN: with a PIN set, the current one is asked first; the new PIN must be 4
     * digits. savePin stores it and refreshes the screen.
     */
    fun promptNewPin() {
        withCurrentPin {
            ParentalLockHelper.challengePin(this, getString(R.string.parental_new_pin)) { entered ->
                if (entered.length == 4 && entered.all { it.isDigit() }) {
                    lifecycleScope.launch { savePin(this@ParentalControlActivity, entered) }
                } else {
                    android.widget.Toast.makeText(this, R.string.parental_new_pin, android.widget.Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /** Remove the PIN, after the current one is entered. */
    fun promptClearPin() {
        if (pin == null) return
        withCurrentPin { lifecycleScope.launch { clearPin(this@ParentalControlActivity) } }
    }

    /** Runs [then] at once when no PIN is set, otherwise after the right current PIN. */
    private fun withCurrentPin(then: () -> Unit) {
        val current = pin ?: return then()
        ParentalLockHelper.challengePin(this, getString(R.string.parental_enter_current_pin)) { entered ->
            if (entered == current) then()
            else android.widget.Toast.makeText(this, R.string.parental_wrong_pin, android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
