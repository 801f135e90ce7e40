/*
 * Shows a category list beside a grid of items for the view model's current mode, with a search
 * row, header buttons and a clock. onCreate inflates the binding, wires each button to a numbered
 * ChannelListClickListener, builds both adapters and launches lifecycle-bound coroutines. onResume
 * flags a refresh and launches a category-restore coroutine. Key presses and grid selections both
 * go to onItemSelected, which asks for confirmation in the two special categories and otherwise
 * launches a favorite toggle in the view model's scope.
 */
package com.synolix.nnland.ui.channellist

import G2.ActionCallback
import G2.CategoryAdapter
import G2.ChannelListClickListener
import G2.ClockUpdateCoroutine
import G2.FavoriteItem
import G2.FavoriteToggleCoroutine
import G2.HomeViewModel
import G2.ItemAdapter
import G2.ItemClickHandler
import G2.RepeatOnLifecycleCoroutine
import G2.RestoreCategoryCoroutine
import G2.SearchTextWatcher
import H2.DialogHelper
import H2.ThemedActivity
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synolix.nnland.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import settings.SettingsStore
import z2.ChannelListBinding
import app.browse.ContentType

@AndroidEntryPoint
class ChannelListActivity : app.ui.HiltScreenActivity(3) {

    @Inject
    lateinit var prefs: SettingsStore
    lateinit var binding: ChannelListBinding
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var contentAdapter: ItemAdapter
    @JvmField var pendingScroll = false
    @JvmField var pendingFocus = false
    var pendingKey: String? = null
    @JvmField var titleView: TextView? = null
    @JvmField var searchContainer: View? = null

    /**
     * Created lazily on first access, so binding and adapters built from viewModel.mode must not
     * run before onCreate.
     */
    val viewModel: HomeViewModel by viewModels()

    @JvmField var needsRefresh = true
    val items = ArrayList<FavoriteItem>()
    val filteredItems = ArrayList<FavoriteItem>()

    // ── Members the injector, the renderer and the browser's helpers use ──

    /** The category ids and names shown, for the category picker (the renderer fills them). */
    @JvmField val categoryIds = ArrayList<String>()
    @JvmField val categoryNames = ArrayList<String>()
    /** The category whose items the grid last showed (a new one scrolls to its last stream). */
    @JvmField var lastCategoryId: String? = null

    /** Closes the browser when it was opened only to reach something else. */
    fun finishOnExit() = finish()

    /**
     * Static access to lastStreamKey for callers that hold an activity instance but not a Kotlin
     * receiver.
     */
    companion object {
        /** Set when the browser was opened to hand straight on to a player; none here. */
        @JvmField var initialMode: ContentType? = null

        /** The setting that holds the last stream opened in [categoryId]. */
        @JvmStatic
        fun buildLastStreamKey(activity: ChannelListActivity, categoryId: String?): String = activity.lastStreamKey(categoryId)
    }

    // Preference key of the last stream for the current mode and category
    fun lastStreamKey(categoryId: String?): String {
        // Locale.ROOT keeps the key independent of the device language; for example a mode named
        // LIVE with category "7" gives "lastStream.live.7", and a null category gives
        // "lastStream.live." for every null category in that mode.
        val modeName = viewModel.mode.name.lowercase(Locale.ROOT)
        return "lastStream." + modeName + "." + (categoryId ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before anything below and before onKeyDown, which reads it
        // unguarded.
        binding = ChannelListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Mode title
        binding.titleText.setText(viewModel.mode.titleRes)
        binding.categoriesTitle.setText(R.string.categories)

        // Button listeners
        binding.favAdd.setOnClickListener(ChannelListClickListener(this, 0))

        // Each listener gets this activity and a distinct number: 0, 3, 4, 5 and 6 here, and 1 and
        // 2 for the back button and search container further down.
        binding.favMovies.setOnClickListener(ChannelListClickListener(this, 3))

        binding.favSeries.setOnClickListener(ChannelListClickListener(this, 4))

        binding.search.addTextChangedListener(SearchTextWatcher(this, 0))

        binding.settings.setOnClickListener(ChannelListClickListener(this, 5))

        binding.switchProfile.setOnClickListener(ChannelListClickListener(this, 6))

        // Category adapter
        val adapter = CategoryAdapter(ItemClickHandler(this, 0))
        // ItemClickHandler codes are 0 for category clicks and 1 and 2 for the item adapter's two
        // callbacks.
        categoryAdapter = adapter

        binding.categoryList.apply {
            // Vertical list in landscape, horizontal otherwise
            val orientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                // Landscape stacks categories in a column, while other orientations show them as a
                // row above the grid.
                RecyclerView.VERTICAL
            else
                RecyclerView.HORIZONTAL
            layoutManager = LinearLayoutManager(context, orientation, false)
            this.adapter = adapter
            // With the list itself not focusable, D-pad focus lands on its rows rather than on the
            // container.
            descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            isFocusable = false
        }

        // Content adapter

        contentAdapter = ItemAdapter(viewModel.mode, ItemClickHandler(this, 1), ItemClickHandler(this, 2))
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // For example, landscape gives 5 columns, while a portrait screen with
        // smallestScreenWidthDp 800 gives 4 and one with 600 gives 3.
        val spanCount = if (isLandscape) 5 else if (resources.configuration.smallestScreenWidthDp >= 720) 4 else 3
        val gridLayoutManager = GridLayoutManager(this, spanCount)

        binding.itemList.apply {
            layoutManager = gridLayoutManager
            this.adapter = contentAdapter
            setHasFixedSize(true)
            descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            isFocusable = false
        }

        // Refs from root layout
        val back: ImageButton? = findViewById(R.id.back)
        val title: TextView? = findViewById(R.id.mode_title)
        searchContainer = findViewById(R.id.search_container)
        titleView = findViewById(R.id.title)

        // These views come from the root layout and may be absent; if any one is missing, none of
        // the three is wired and the title stays unset.
        if (back != null && title != null && searchContainer != null) {
            back.setOnClickListener(ChannelListClickListener(this, 1))
            title.setText(viewModel.mode.titleRes)
            searchContainer?.setOnClickListener(ChannelListClickListener(this, 2))
        }

        // Both coroutines run on lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = ClockUpdateCoroutine(this, null))

        lifecycleScope.launch(block = RepeatOnLifecycleCoroutine(this, null))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the search row is visible, back closes it and clears the query instead of leaving
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.rowSearch.visibility == View.VISIBLE) {
            hideSearch()
            return true
        }

        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BUTTON_Y) {

            val focusedView = currentFocus
            if (focusedView != null) {

                // The focused view's position in the grid indexes contentAdapter.currentList.
                val index = binding.itemList.getChildAdapterPosition(focusedView)

                if (index != RecyclerView.NO_POSITION) {

                    // getOrNull covers a position past the end of a list that has just been
                    // replaced.
                    val item = contentAdapter.currentList.getOrNull(index)

                    if (item != null) {
                        onItemSelected(item)
                        return true
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, before the restore coroutine is launched.
        needsRefresh = true

        lifecycleScope.launch(block = RestoreCategoryCoroutine(this, null))
    }

    fun hideSearch() {
        // The text field and the view model's query are both reset, so the grid is no longer
        // filtered by the old search.
        binding.rowSearch.visibility = View.GONE
        binding.search.setText("")
        viewModel.search("")
    }

    /**
     * The dialog's title comes from titleRes and it uses the remove_confirm and cancel strings;
     * the chosen item travels inside an ActionCallback with code 1.
     */
    fun showItemDialog(item: FavoriteItem, titleRes: Int) {
        DialogHelper.showConfirmDialog(
            this,
            null,
            getString(titleRes),
            getString(R.string.remove_confirm),
            getString(R.string.cancel),
            null,
            ActionCallback(this, item, 1)
        )
    }

    // Special categories ask for confirmation; other items go to the view model
    fun onItemSelected(item: FavoriteItem) {
        // The category is read from the view model's state at the moment of selection, not from
        // the adapter.
        val categoryId = viewModel.state.value.categoryId
        // "__recent__" and "__continue__" are sentinel category ids; items in them are confirmed
        // through a dialog instead of being toggled.
        if (categoryId == "__recent__") {
            showItemDialog(item, R.string.remove_recent_title)
            return
        }
        if (categoryId == "__continue__") {
            showItemDialog(item, R.string.remove_continue_title)
            return
        }
        val model = viewModel
        // This is launched in viewModelScope, so the toggle is tied to the view model's lifetime
        // rather than the activity's and survives configuration changes.
        model.viewModelScope.launch(block = FavoriteToggleCoroutine(model, item, null))
    }
}
