package com.synolix.nnland.ui.parental

import app.ui.adapters.ItemAdapter
import app.ui.adapters.TabSelectionListener
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.Toast
import app.catchup.ResultFunction
import app.parental.ParentalLockHelper
import app.parental.clearPin
import app.parental.loadCategories
import app.parental.refreshPinUi
import app.parental.savePin
import app.ui.common.ThemedActivity
import app.catalog.CategoryFilter
import com.synolix.nnland.R
import app.catchup.CompatUtils
import dagger.hilt.android.AndroidEntryPoint
import app.data.dao.LiveCategoryDao
import app.data.dao.SeriesCategoryDao
import app.data.dao.VodCategoryDao
import databinding.ParentalControlBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import settings.SettingsStore

@AndroidEntryPoint
class ParentalControlActivity : ThemedActivity() {

    @Inject
    lateinit var prefs: SettingsStore

    @Inject
    lateinit var liveCategoryDao: LiveCategoryDao

    @Inject
    lateinit var vodCategoryDao: VodCategoryDao

    @Inject
    lateinit var seriesCategoryDao: SeriesCategoryDao

    @Inject
    lateinit var adultFilter: CategoryFilter

    lateinit var binding: ParentalControlBinding
    lateinit var adapter: ItemAdapter
    var selectedKey: String? = null
    /** The stored PIN, or null when none is set (RefreshPinUiJob). */
    var pin: String? = null
    /**
     * Starts as "live", matching the first tab added in onCreate.
     */
    var category = "live"

    // Reads the comma-separated list stored for the given content type, skipping blank entries
    suspend fun lockedIds(type: String): Set<String> {
        val raw = prefs.getSetting(ParentalLockHelper.lockedKeyFor(type))
        return (raw ?: "").split(",").filter { it.isNotBlank() }.toSet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cutout mode needs API 28 or later and is set on the window attributes before the content
        // view is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply { CompatUtils.enableCutoutMode(this) }
        }
        super.onCreate(savedInstanceState)
        binding = ParentalControlBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }

        // Type 4: lock switches, whose toggles go through ResultFunction case 4 to updateLockedId.
        adapter = ItemAdapter(ResultFunction(4, this), 4.toByte())
        binding.categoryList.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.categoryList.setAdapter(adapter)

        // One tab per content type; the tab tag holds the type key
        val tabs = listOf("live" to R.string.live_streams, "vod" to R.string.movies, "series" to R.string.tv_series)
        for ((key, label) in tabs) binding.tabs
            .addTab(binding.tabs.newTab().apply { text = getString(label); tag = key })

        binding.tabs.addOnTabSelectedListener(TabSelectionListener(this, 1))
        binding.setPinButton.setOnClickListener {
            withCurrentPin {
                ParentalLockHelper.challengePin(this, getString(R.string.parental_new_pin)) { entered ->
                    if (entered.isNotBlank()) lifecycleScope.launch { savePin(this@ParentalControlActivity, entered) }
                }
            }
        }
        binding.clearPinButton.setOnClickListener {
            withCurrentPin { lifecycleScope.launch { clearPin(this@ParentalControlActivity) } }
        }

        refreshContent()
        // Categories are loaded once for the starting type; lifecycleScope cancels the load if the
        // activity is destroyed.
        lifecycleScope.launch { loadCategories(this@ParentalControlActivity) }
    }

    /**
     * Runs the PIN UI refresh again each time the activity comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        refreshContent()
    }

    fun refreshContent() {
        lifecycleScope.launch { refreshPinUi(this@ParentalControlActivity) }
    }

    /** Changing or removing a PIN first asks for the current one, when one is set. */
    private fun withCurrentPin(action: () -> Unit) {
        val current = pin ?: return action()
        ParentalLockHelper.challengePin(this, getString(R.string.parental_enter_current_pin)) { entered ->
            if (entered == current) action()
            else Toast.makeText(this, R.string.parental_wrong_pin, Toast.LENGTH_SHORT).show()
        }
    }
}
