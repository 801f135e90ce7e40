/*
 * Runs a search screen with three horizontal result rows (live, VOD, series) that are fed by the
 * view model's search flow. onCreate inflates the layout, checks that every required view is
 * present and stores the views in a LoaderSlot binding. It then wires the back button, the text
 * watcher and one adapter per row. Every adapter gets the same two callbacks: open, which routes
 * an item by its type to live playback, the VOD detail screen or the series detail screen, and
 * toggleFavorite, which maps the type to a kind string and toggles the item in a coroutine.
 * binding and the adapters are lateinit, so they can be used only after onCreate assigns them.
 */
package com.synolix.nnland.ui.search

import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.LoaderSlot
import channellist.ContentItem
import app.browse.LiveItem
import app.browse.SearchTextWatcher
import app.browse.SeriesItemRow
import app.browse.VodItem
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.synolix.nnland.R
import com.synolix.nnland.ui.voddetail.VodDetailActivity
import com.synolix.nnland.ui.widget.BrandLoaderView
import app.ui.common.ThemedActivity
import dagger.hilt.android.AndroidEntryPoint
import app.data.dao.FavoriteDao
import javax.inject.Inject
import kotlinx.coroutines.launch
import playback.PlaybackLauncher
import app.contentlist.ContentListViewModel
import app.contentlist.SearchResultsAdapter
import series.SeriesDetailActivity
import util.CursorUtils

@AndroidEntryPoint
class SearchActivity : app.ui.HiltScreenActivity(18) {

    /**
     * Created lazily by viewModels() and scoped to this activity, so it outlives configuration
     * changes; it is first touched when the collector at the search flow starts.
     */
    private val viewModel: ContentListViewModel by viewModels()
    lateinit var binding: LoaderSlot
    /**
     * The three adapters differ only in the row they are attached to and the list they receive.
     */
    lateinit var liveAdapter: SearchResultsAdapter
    lateinit var vodAdapter: SearchResultsAdapter
    lateinit var seriesAdapter: SearchResultsAdapter

    @Inject lateinit var favoriteDao: FavoriteDao

    /** Set by ActivityInjector (index 18); handed on to [favoriteDao] in onCreate. */
    @JvmField var userDataRepository: FavoriteDao? = null

    /** The view model as the search text watcher and the render reach it. */
    @JvmField val viewModelLazy: Lazy<ContentListViewModel> = viewModels()

    /** A long-press on a result: add or remove the favourite, refresh the badges, show a toast. */
    private suspend fun FavoriteDao.toggle(kind: String, item: app.browse.FavoriteItem) {
        // Builds the action and invokes it at once; because this is suspend, it can only be called
        // from a coroutine such as the one in toggleFavorite.
        app.contentlist.ToggleFavoriteAction(this@SearchActivity, kind, item)()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt injects fields during super.onCreate, so a non-null userDataRepository set
        // beforehand replaces the injected DAO here, after injection.
        userDataRepository?.let { favoriteDao = it }
        // Inflated with no parent and without attaching, because the root is handed to
        // setContentView below.
        val root = layoutInflater.inflate(R.layout.activity_search, null, false)

        // Every view of the layout is required; the first missing one aborts with its resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // The as T? casts turn a missing view into null for the elvis throw, but a view of the
        // wrong type still throws ClassCastException.
        val btnBackSearch = CursorUtils.findChildViewById(R.id.back_button, root) as ImageButton?
            ?: throw missingView(R.id.back_button)
        val etSearch = CursorUtils.findChildViewById(R.id.et_search, root) as TextInputEditText?
            ?: throw missingView(R.id.et_search)
        val labelLive = CursorUtils.findChildViewById(R.id.label_live, root) as TextView?
            ?: throw missingView(R.id.label_live)
        val labelSeries = CursorUtils.findChildViewById(R.id.series_header, root) as TextView?
            ?: throw missingView(R.id.series_header)
        val labelVod = CursorUtils.findChildViewById(R.id.label_vod, root) as TextView?
            ?: throw missingView(R.id.label_vod)
        val rvSearchLive = CursorUtils.findChildViewById(R.id.rv_search_live, root) as RecyclerView?
            ?: throw missingView(R.id.rv_search_live)
        val rvSearchSeries = CursorUtils.findChildViewById(R.id.series_list, root) as RecyclerView?
            ?: throw missingView(R.id.series_list)
        val rvSearchVod = CursorUtils.findChildViewById(R.id.rv_search_vod, root) as RecyclerView?
            ?: throw missingView(R.id.rv_search_vod)
        // Looked up only to prove the view exists; the result is discarded.
        CursorUtils.findChildViewById(R.id.scroll_search, root) as ScrollView?
            ?: throw missingView(R.id.scroll_search)
        CursorUtils.findChildViewById(R.id.search_input_layout, root) as TextInputLayout?
            ?: throw missingView(R.id.search_input_layout)
        val messageText = CursorUtils.findChildViewById(R.id.status_text, root) as TextView?
            ?: throw missingView(R.id.status_text)
        val loadingLayout = CursorUtils.findChildViewById(R.id.vod_loading, root) as LinearLayout?
            ?: throw missingView(R.id.vod_loading)
        val brandLoader = CursorUtils.findChildViewById(R.id.vod_loading_brand, root) as BrandLoaderView?
            ?: throw missingView(R.id.vod_loading_brand)
        val loadingText = CursorUtils.findChildViewById(R.id.vod_loading_text, root) as TextView?
            ?: throw missingView(R.id.vod_loading_text)
        // An unchecked cast: the layout's root element must be a ConstraintLayout.
        val rootLayout = root as ConstraintLayout

        val slot = LoaderSlot(0)
        slot.btnBackSearch = btnBackSearch
        slot.etSearch = etSearch
        slot.labelLive = labelLive
        slot.labelSeries = labelSeries
        slot.labelVod = labelVod
        slot.rvSearchLive = rvSearchLive
        slot.rvSearchSeries = rvSearchSeries
        slot.rvSearchVod = rvSearchVod
        slot.messageText = messageText
        slot.loadingLayout = loadingLayout
        slot.brandLoader = brandLoader
        slot.loadingText = loadingText
        // binding must be assigned before the listeners and adapters below dereference its views.
        binding = slot
        setContentView(rootLayout)

        binding.btnBackSearch.setOnClickListener { finish() }

        binding.etSearch.requestFocus()
        binding.etSearch.addTextChangedListener(SearchTextWatcher(this, 2))

        // The bound references keep this activity alive for as long as the adapters live.
        liveAdapter = SearchResultsAdapter(this::open, this::toggleFavorite)
        vodAdapter = SearchResultsAdapter(this::open, this::toggleFavorite)
        seriesAdapter = SearchResultsAdapter(this::open, this::toggleFavorite)

        binding.rvSearchLive.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSearchLive.adapter = liveAdapter
        binding.rvSearchVod.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSearchVod.adapter = vodAdapter
        binding.rvSearchSeries.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSearchSeries.adapter = seriesAdapter

        // Runs until lifecycleScope is cancelled at destroy. Each emission replaces all three
        // lists, so a result with an empty series list clears that row.
        lifecycleScope.launch {
            viewModel.search.collect {
                liveAdapter.submitList(it.live)
                vodAdapter.submitList(it.vod)
                seriesAdapter.submitList(it.series)
            }
        }
        // The full render (headers, the person-search loader, "no results", favourite badges)
        // while the screen is started.
        lifecycleScope.launch { app.contentlist.SearchLifecycleCollector(this@SearchActivity)() }
    }

    /**
     * A plain tap target; it starts a new screen or playback and never finishes this one.
     */
    private fun open(item: ContentItem) {
        when (item) {
            is LiveItem -> {
                val stream = item.raw
                PlaybackLauncher.playLive(this, stream.streamId, stream.name)
            }
            is VodItem -> {
                val stream = item.raw
                // The extra keys are literal strings, so they must match exactly what the VOD
                // detail screen reads.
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
                // The arguments are positional, so their order must match the parameter order of
                // start.
                SeriesDetailActivity.start(
                    this,
                    series.seriesId,
                    series.name,
                    series.cover,
                    series.plot,
                    series.cast,
                    series.director,
                    series.genre,
                    series.releaseDate,
                    series.rating5
                )
            }
        }
    }

    private fun toggleFavorite(item: ContentItem) {
        // Because this when is used as an expression with no else, it only compiles if these three
        // types cover every ContentItem.
        val kind = when (item) {
            is LiveItem -> "live"
            is VodItem -> "vod"
            is SeriesItemRow -> "series"
        }
        // Launched in lifecycleScope, so a toggle still running when the activity is destroyed is
        // cancelled.
        lifecycleScope.launch {
            favoriteDao.toggle(kind, item)
        }
    }
}
