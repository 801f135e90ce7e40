package com.synolix.nnland.ui.guide

import app.ui.adapters.ItemAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks.ClickHandler
import app.catchup.CompatUtils
import app.databinding.GuideBinding
import app.ui.common.ThemedActivity
import app.catchup.ActivityInjector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.android.AndroidEntryPoint
import app.guide.LiveContentViewModel
import app.guide.ScrollSync
import app.guide.ClockUpdater
import app.guide.FilterLambda
import app.guide.GuideClickHandler
import app.guide.GuideLifecycleLauncher
import app.guide.TimelineAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job

@AndroidEntryPoint
class GuideActivity : ThemedActivity(), GeneratedComponentManagerHolder {

    lateinit var binding: GuideBinding
    val viewModel: LiveContentViewModel by viewModels()

    val scrollHelper = ScrollSync()
    lateinit var catAdapter: ItemAdapter
    lateinit var rowAdapter: TimelineAdapter

    // ── Hilt glue (what the Hilt processor would generate for this activity) ──
    @JvmField var injected = false
    @Volatile private var componentManager: ActivityComponentManager? = null
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 6))
    }

    override fun componentManager(): ActivityComponentManager =
        componentManager ?: synchronized(this) { componentManager ?: ActivityComponentManager(this).also { componentManager = it } }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    var clockJob: Job? = null
    @JvmField var hasClockStarted = false
    @JvmField var itemWidth = 600f
    @JvmField var lastWindowStart = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        // Let the content extend into the display cutout area
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val window = getWindow(); val attrs = window.attributes
            CompatUtils.enableCutoutMode(attrs); window.attributes = attrs
        }
        // The cutout mode is set on the window before super.onCreate and before the content view
        // exists. Writing the attributes back is what applies the change.
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager().savedStateHandleHolder.also {
                if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
            }
        }

        binding = GuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val dm = resources.displayMetrics
        val isLand = resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
        // These offsets are in dp and are scaled by density below. Landscape reserves more space
        // on the left.
        val leftOffset = if(isLand) 260f else 130f
        val rightOffset = if(isLand) 30f else 26f

        // Free width beside the side offsets (at least 240dp), shared by 2.5 items
        var calculatedWidth = dm.widthPixels - (leftOffset * dm.density) - (rightOffset * dm.density)
        val minWidth = 240f * dm.density
        if (calculatedWidth < minWidth) calculatedWidth = minWidth
        // For example, a 1920 px wide landscape screen at density 2 gives 1920 - 520 - 60 = 1340,
        // so each item is 536 px wide. A result below 480 px is clamped, giving items no narrower
        // than 192 px.
        itemWidth = calculatedWidth / 2.5f

        val sv = binding.filterScroll
        scrollHelper.attachTo(sv)
        binding.backButton.setOnClickListener(ClickHandler(9, this))

        // An orientation of 0 is horizontal, so categories scroll sideways.
        val catManager = LinearLayoutManager(this, 0, false)
        catAdapter = ItemAdapter(GuideClickHandler(this, 0))

        binding.categoryList.run {
            layoutManager = catManager; adapter = catAdapter; setHasFixedSize(true)
        }

        // An orientation of 1 is vertical, so timeline rows stack downward.
        val timeManager = LinearLayoutManager(this, 1, false)
        rowAdapter = TimelineAdapter(scrollHelper, GuideClickHandler(this, 1))

        binding.rowList.run {
            layoutManager = timeManager; adapter = rowAdapter; setHasFixedSize(true)
            addOnScrollListener(FilterLambda(this@GuideActivity))
        }

        GuideLifecycleLauncher(this@GuideActivity)()

        val timeFmt = SimpleDateFormat("HH:mm", Locale.getDefault())
        // The job is kept so onDestroy can cancel the clock loop explicitly.
        clockJob = ClockUpdater(this@GuideActivity, timeFmt)()
    }

    override fun onDestroy() { super.onDestroy(); clockJob?.cancel(); savedStateHandleHolder?.clear() }
}
