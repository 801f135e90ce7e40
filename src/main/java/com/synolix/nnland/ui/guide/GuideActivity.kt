/*
 * Sets up a guide screen with a horizontal category list above a vertical list of rows, and ties
 * the rows' adapter to scrollHelper, which is also attached to the filter scroll view. onCreate
 * works out each item's width once from screen width and orientation. It then starts two
 * coroutines in lifecycleScope: one from GuideLifecycleLauncher and a clock job from ClockUpdater.
 * Guide states are drawn through handleCatchUpEvent, which hands them to renderer.
 */
package com.synolix.nnland.ui.guide

import app.ui.adapters.ItemAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks.ClickHandler
import app.catchup.CompatUtils
import com.synolix.nnland.databinding.ChannelItemBinding
import app.ui.common.ThemedActivity
import dagger.hilt.android.AndroidEntryPoint
import guide.BrowseState
import guide.CatalogRepository
import app.guide.ClockUpdater
import guide.FilterLambda
import guide.GuideClickHandler
import app.guide.GuideLifecycleLauncher
import app.guide.TimelineAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.catchup.CatchUpEventHandler
import app.guide.GuideState
import app.ui.HiltScreenActivity

@AndroidEntryPoint
class GuideActivity : HiltScreenActivity(6) {

    lateinit var binding: ChannelItemBinding
    val viewModel: BrowseState by viewModels()

    val scrollHelper = CatalogRepository()
    lateinit var catAdapter: ItemAdapter
    lateinit var rowAdapter: TimelineAdapter

    var clockJob: Job? = null
    @JvmField var hasClockStarted = false
    /**
     * Holds 600f only until onCreate replaces it with the width derived from the screen.
     */
    @JvmField var itemWidth = 600f
    var lastTimestamp = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        // Let the content extend into the display cutout area
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // The attributes are changed on a local copy and then assigned back, so the window
            // applies the cutout mode.
            val window = getWindow(); val attrs = window.attributes
            CompatUtils.enableCutoutMode(attrs); window.attributes = attrs
        }
        super.onCreate(savedInstanceState)

        binding = ChannelItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val dm = resources.displayMetrics
        val isLand = resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
        val leftOffset = if(isLand) 260f else 130f
        val rightOffset = if(isLand) 30f else 26f

        // Free width beside the side offsets (at least 240dp), shared by 2.5 items
        var calculatedWidth = dm.widthPixels - (leftOffset * dm.density) - (rightOffset * dm.density)
        // Example in portrait at 1080px and density 2.75: 1080 - 357.5 - 71.5 = 651, which is
        // below the 660 minimum. The width becomes 660, so itemWidth is 264.
        val minWidth = 240f * dm.density
        if (calculatedWidth < minWidth) calculatedWidth = minWidth
        itemWidth = calculatedWidth / 2.5f

        val sv = binding.filterScroll
        scrollHelper.attachTo(sv)
        binding.backButton.setOnClickListener(ClickHandler(9, this))

        // 0 is LinearLayoutManager.HORIZONTAL; the row list below uses 1, VERTICAL.
        val catManager = LinearLayoutManager(this, 0, false)
        catAdapter = ItemAdapter(GuideClickHandler(this, 0))

        binding.categoryList.run {
            layoutManager = catManager; adapter = catAdapter; setHasFixedSize(true)
        }

        val timeManager = LinearLayoutManager(this, 1, false)
        rowAdapter = TimelineAdapter(scrollHelper, GuideClickHandler(this, 1))

        binding.rowList.run {
            layoutManager = timeManager; adapter = rowAdapter; setHasFixedSize(true)
            addOnScrollListener(FilterLambda(this@GuideActivity))
        }

        // Both coroutines run in lifecycleScope, so they stop with the activity's lifecycle.
        lifecycleScope.launch(block = GuideLifecycleLauncher(this@GuideActivity, null))

        // A 24-hour pattern in the device locale, built once and handed to the clock task.
        val timeFmt = SimpleDateFormat("HH:mm", Locale.getDefault())
        clockJob = lifecycleScope.launch(block = ClockUpdater(this@GuideActivity, timeFmt, null))
    }

    /**
     * Cancels the clock job explicitly after the base class has handled destruction.
     */
    override fun onDestroy() { super.onDestroy(); clockJob?.cancel() }

    /** The window start the time header was last built for (the renderer rebuilds it on a change). */
    @JvmField var lastWindowStart = -1L

    private val renderer = CatchUpEventHandler(this, 4)

    /** Draws one guide state: categories, rows, loader, empty text and time header. */
    suspend fun handleCatchUpEvent(event: GuideState) {
        // Suspends until renderer.emit returns, so the caller waits for each state to be handled.
        renderer.emit(event)
    }
}
