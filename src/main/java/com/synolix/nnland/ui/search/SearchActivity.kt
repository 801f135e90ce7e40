package com.synolix.nnland.ui.search

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.browse.FavoriteItem
import app.browse.LiveItem
import app.browse.SearchTextWatcher
import app.browse.SeriesItemRow
import app.browse.VodItem
import app.catchup.ActivityInjector
import app.contentlist.SearchLifecycleCollector
import app.contentlist.ToggleFavoriteAction
import app.databinding.SearchBinding
import app.seriesdetail.SeriesDetailLauncher
import com.synolix.nnland.ui.player.PlayerActivity
import com.synolix.nnland.ui.voddetail.VodDetailActivity
import app.ui.common.ThemedActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import app.data.dao.FavoriteDao
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.contentlist.ContentListViewModel
import app.contentlist.SearchResultsAdapter

/**
 * Search screen with three horizontal result rows for live, VOD and series items. The query is fed
 * in through the text watcher; CatchUpEventHandler kind 8 renders each state (lists, headers, VOD
 * loader, "no results"). Hilt host like CatchUpActivity (ActivityInjector index 18).
 */
@AndroidEntryPoint
class SearchActivity : ThemedActivity(), GeneratedComponentManagerHolder {

    @JvmField val viewModelLazy: Lazy<ContentListViewModel> = viewModels()
    val viewModel: ContentListViewModel get() = viewModelLazy.value
    lateinit var binding: SearchBinding
    lateinit var liveAdapter: SearchResultsAdapter
    lateinit var vodAdapter: SearchResultsAdapter
    lateinit var seriesAdapter: SearchResultsAdapter

    @Inject lateinit var favoriteDao: FavoriteDao

    @JvmField var injected = false
    private val componentLock = Any()
    @Volatile private var activityComponentManager: ActivityComponentManager? = null
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 18))
    }

    override fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    override fun generatedComponent(): Any? = componentManager().generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder()
            if (savedStateHandleHolder!!.isInvalid()) {
                savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
        binding = SearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { finish() }

        binding.searchField.requestFocus()
        // Focus comes first so typing can start at once; the watcher then drives the query.
        binding.searchField.addTextChangedListener(SearchTextWatcher(this, 2))

        // All three adapters share the same callbacks. open and toggleFavorite branch on the
        // item's type, so any row kind works with any adapter.
        liveAdapter = SearchResultsAdapter(this::open, this::toggleFavorite)
        vodAdapter = SearchResultsAdapter(this::open, this::toggleFavorite)
        seriesAdapter = SearchResultsAdapter(this::open, this::toggleFavorite)

        binding.liveList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.liveList.adapter = liveAdapter
        binding.vodList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.vodList.adapter = vodAdapter
        binding.seriesList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.seriesList.adapter = seriesAdapter

        lifecycleScope.launch { SearchLifecycleCollector(this@SearchActivity)() }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    /** Live, movie and series rows; any other item type throws, as in the channel list. */
    private fun open(item: FavoriteItem) {
        when (item) {
            is LiveItem -> {
                val stream = item.raw
                // Live items start playback directly, with no detail screen.
                PlayerActivity.startLive(this, stream.streamId, stream.name)
            }
            is VodItem -> {
                val stream = item.raw
                // VodDetailActivity gets only these extras, under these exact keys.
                startActivity(
                    Intent(this, VodDetailActivity::class.java)
                        .putExtra("stream_id", stream.streamId)
                        .putExtra("name", stream.name)
                        .putExtra("poster", stream.streamIcon)
                        .putExtra("rating", stream.rating)
                        .putExtra("container_ext", stream.containerExtension)
                )
            }
            is SeriesItemRow -> {
                val series = item.raw
                // The arguments are positional, so their order must match
                // SeriesDetailActivity.start's parameter list.
                SeriesDetailLauncher.start(
                    this,
                    series.seriesId,
                    series.name,
                    series.cover,
                    series.plot,
                    series.cast,
                    series.director,
                    series.genre,
                    series.releaseDate,
                    series.rating
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun toggleFavorite(item: FavoriteItem) {
        // This kind string is passed to the dao together with the item.
        val kind = when (item) {
            is LiveItem -> "live"
            is VodItem -> "vod"
            is SeriesItemRow -> "series"
            else -> throw NoWhenBranchMatchedException()
        }
        // The tap returns at once. If the activity is destroyed first, the toggle is cancelled
        // with the scope.
        lifecycleScope.launch {
            ToggleFavoriteAction(this@SearchActivity, kind, item)()
        }
    }
}
