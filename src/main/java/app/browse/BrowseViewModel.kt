/*
 * Backs one browse screen for a single content kind (live, VOD or series), chosen from the saved
 * state. At creation it builds the category list, with special sections and their counts first and
 * then the regular categories with per-category counts. For series it also starts a
 * latest-episodes refresh, and it loads the favourite ids. Selecting a category or typing a search
 * loads rows through the DAOs into FavoriteItem wrappers, and each such publish goes through
 * updateItems, which drops rows whose category the CategoryFilter hides. All results land in one
 * mutable ChannelListState flow, which is exposed under several names.
 */
package app.browse

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synolix.nnland.R
import app.catalog.CategoryFilter
import app.data.dao.CategoryCount
import app.data.dao.FavoriteDao
import app.data.dao.LiveCategoryDao
import app.data.dao.LiveStreamDao
import app.data.dao.SeriesCategoryDao
import app.data.dao.SeriesItemDao
import app.data.dao.UserHistoryDao
import app.data.dao.VodCategoryDao
import app.data.dao.VodStreamDao
import settings.SettingsStore
import app.sync.RevisionCounter
import app.sync.SeriesSyncRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BrowseViewModel(
    savedState: SavedStateHandle,
    private val appContext: Context,
    private val prefs: SettingsStore,
    private val liveCategoryDao: LiveCategoryDao,
    private val vodCategoryDao: VodCategoryDao,
    private val seriesCategoryDao: SeriesCategoryDao,
    private val liveStreamDao: LiveStreamDao,
    private val vodStreamDao: VodStreamDao,
    private val seriesItemDao: SeriesItemDao,
    val favoriteDao: FavoriteDao,
    private val userHistoryDao: UserHistoryDao,
    private val adultFilter: CategoryFilter,
    private val latestEpisodesRepo: SeriesSyncRepository,
    private val catalogRevision: RevisionCounter,
) : ViewModel() {

    /**
     * Matches the saved "channel_kind" string against the enum names exactly, so a missing, null
     * or misspelled value falls back to LIVE.
     */
    @JvmField val channelKind: ContentType =
        ContentType.values().firstOrNull { it.name == savedState.get<String>("channel_kind") } ?: ContentType.LIVE
    private val initialCategory: String? = savedState["channel_initial_category"]

    private val _uiState = S4.y_2(
        ChannelListState(isLoading = true)
    )
    @JvmField val uiState = S4.v_2(_uiState)
    /**
     * Three independent coroutines start here, so categories, latest episodes and favourite ids
     * can arrive in any order. Each one changes only its own fields through update.
     */
    init {
        viewModelScope.launch {
            val categories = loadCategoryList()
            _uiState.update { it.copy(categories = categories) }
        }
        if (channelKind == ContentType.SERIES) {
            viewModelScope.launch { refreshLatestEpisodes() }
        }
        viewModelScope.launch { observeFavorites() }
    }
    // Special sections first, then the regular categories that are not hidden.
    private suspend fun loadCategoryList(): List<CategoryUi> {
        // The hidden set is read once here and shared by every special-section count and by the
        // regular list, so all counts on one screen agree.
        val filteredIds = loadAdultFilteredIds()
        val specials = buildList {
            add(CategoryUi(CATEGORY_ID_FAVORITES, appContext.getString(R.string.browser_special_favorites),
                count = countSection(CATEGORY_ID_FAVORITES, filteredIds)))
            // Section order per kind: LIVE gets favourites and recent. SERIES gets favourites,
            // latest episodes, recently added, recent and continue watching. VOD gets favourites,
            // recently added, recent and continue watching.
            when (channelKind) {
                ContentType.LIVE -> {
                    add(CategoryUi(CATEGORY_ID_RECENT, appContext.getString(R.string.browser_special_recent),
                        count = countSection(CATEGORY_ID_RECENT, filteredIds)))
                }
                ContentType.SERIES -> {
                    add(CategoryUi(CATEGORY_ID_LATEST_EPISODES, appContext.getString(R.string.browser_special_latest_episodes),
                        count = countSection(CATEGORY_ID_LATEST_EPISODES, filteredIds)))
                    add(CategoryUi(CATEGORY_ID_RECENTLY_ADDED, appContext.getString(R.string.browser_special_recently_added),
                        count = countSection(CATEGORY_ID_RECENTLY_ADDED, filteredIds)))
                    add(CategoryUi(CATEGORY_ID_RECENT, appContext.getString(R.string.browser_special_recent),
                        count = countSection(CATEGORY_ID_RECENT, filteredIds)))
                    add(CategoryUi(CATEGORY_ID_CONTINUE_WATCHING, appContext.getString(R.string.browser_special_continue_watching),
                        count = countSection(CATEGORY_ID_CONTINUE_WATCHING, filteredIds)))
                }
                ContentType.VOD -> {
                    add(CategoryUi(CATEGORY_ID_RECENTLY_ADDED, appContext.getString(R.string.browser_special_recently_added),
                        count = countSection(CATEGORY_ID_RECENTLY_ADDED, filteredIds)))
                    add(CategoryUi(CATEGORY_ID_RECENT, appContext.getString(R.string.browser_special_recent),
                        count = countSection(CATEGORY_ID_RECENT, filteredIds)))
                    add(CategoryUi(CATEGORY_ID_CONTINUE_WATCHING, appContext.getString(R.string.browser_special_continue_watching),
                        count = countSection(CATEGORY_ID_CONTINUE_WATCHING, filteredIds)))
                }
            }
        }
        // Each kind pairs its own stream-count query with its own category table. The category
        // table supplies the order and the names.
        val regular: List<CategoryUi> = when (channelKind) {
            ContentType.LIVE -> countedCategories(
                liveStreamDao.countByCategory(),
                liveCategoryDao.getAll().map { it.id to it.name },
                filteredIds,
            )
            ContentType.VOD -> countedCategories(
                vodStreamDao.countByCategory(),
                vodCategoryDao.getAll().map { it.id to it.name },
                filteredIds,
            )
            ContentType.SERIES -> countedCategories(
                seriesItemDao.countByCategory(),
                seriesCategoryDao.getAll().map { it.id to it.name },
                filteredIds,
            )
        }
        // Specials always come before regular categories in the returned list.
        return specials + regular
    }
    /**
     * Joins category rows with their counts. Categories with no count row get 0, and count rows
     * for unknown categories are dropped. Example: counts [(a,5)], entries [(a,News),(b,Sport)]
     * and filtered {b} give [News 5].
     */
    private fun countedCategories(
        counts: List<CategoryCount>,
        entries: List<Pair<String, String>>,
        filteredIds: Set<String> = emptySet(),
    ): List<CategoryUi> {
        val map = counts.associate { it.categoryId to it.count }
        return entries
            .filter { (id, _) -> id !in filteredIds }
            .map { (id, name) -> CategoryUi(id = id, name = name, count = map[id] ?: 0) }
    }
    private suspend fun favoriteContentIds(): List<Int> =
        favoriteDao.getFavorites(channelKind.key()).map { it.contentId }
    suspend fun loadFavoriteIds(): Set<Int> =
        favoriteContentIds().toSet()
    /**
     * Section ids are checked before regular ids, so any other string is treated as a real
     * category id.
     */
    private suspend fun loadStreams(categoryId: String) {
        val raw: List<FavoriteItem> = when (categoryId) {
            CATEGORY_ID_FAVORITES -> loadFavorites()
            CATEGORY_ID_RECENT -> loadRecentlyWatched()
            CATEGORY_ID_RECENTLY_ADDED -> loadRecentlyAdded()
            CATEGORY_ID_CONTINUE_WATCHING -> loadContinueWatching()
            // Returns early because refreshLatestEpisodes publishes its own items, and it also
            // runs a series sync each time this section is chosen.
            CATEGORY_ID_LATEST_EPISODES -> {
                refreshLatestEpisodes()
                return
            }
            else -> loadStreamsByCategory(categoryId)
        }
        updateItems(raw, isLoading = false)
    }
    private suspend fun searchStreams(query: String): List<FavoriteItem> {
        // Wraps the query in percent signs on both sides. Each kind passes the same 200 to its DAO
        // search.
        val pattern = "%$query%"
        return when (channelKind) {
            ContentType.LIVE -> liveStreamDao.searchByName(pattern, 200).map { LiveItem(it, false) }
            ContentType.VOD -> vodStreamDao.searchByName(pattern, 200).map { VodItem(it, false) }
            ContentType.SERIES -> seriesItemDao.searchByName(pattern, 200).map { SeriesItemRow(it) }
        }
    }
    suspend fun loadAdultFilteredIds(): Set<String> = when (channelKind) {
        ContentType.LIVE -> adultFilter.getLiveHiddenIds()
        ContentType.VOD -> adultFilter.getVodHiddenIds()
        ContentType.SERIES -> adultFilter.getSeriesHiddenIds()
    }
    /**
     * Gives the category of any wrapped row so the hidden-category filter can work on mixed lists.
     */
    private fun FavoriteItem.categoryId(): String? = when (val item = this) {
        is LiveItem -> item.raw.categoryId
        is VodItem -> item.raw.categoryId
        is SeriesItemRow -> item.raw.categoryId
    }
    private suspend fun updateItems(items: List<FavoriteItem>, isLoading: Boolean) {
        val filteredIds = loadAdultFilteredIds()
        // Skips the filter pass when nothing is hidden.
        val visible = if (filteredIds.isEmpty()) items
            else items.filter { it.categoryId() !in filteredIds }
        _uiState.update { state ->
            state.copy(
                isLoading = isLoading && visible.isEmpty(),
                items = visible,
            )
        }
    }
    private suspend fun loadLatestEpisodes(): List<SeriesItemRow> {
        val label = appContext.getString(R.string.channel_latest_episode_fallback)
        // Each new-episode pair keeps only its series. Each row gets the not-favourite flag and
        // the fallback label string.
        return latestEpisodesRepo.getNewEpisodes().map { (series, _) -> SeriesItemRow(series, false, label) }
    }
    private suspend fun loadStreamsByCategory(categoryId: String?): List<FavoriteItem> {
        // Null or blank ids yield an empty list without touching the DAOs.
        if (categoryId.isNullOrBlank()) return emptyList()
        return when (channelKind) {
            ContentType.LIVE -> liveStreamDao.getLiveStreamsByCategory(categoryId).map { LiveItem(it, false) }
            ContentType.VOD -> vodStreamDao.getVodStreamsByCategory(categoryId).map { VodItem(it, false) }
            ContentType.SERIES -> seriesItemDao.getSeriesItemsByCategory(categoryId).map { SeriesItemRow(it) }
        }
    }
    /**
     * Live has no continue-watching section, so it is always empty. The other kinds fetch at most
     * 100 ids from history and then the rows for those ids.
     */
    private suspend fun loadContinueWatching(): List<FavoriteItem> = when (channelKind) {
        ContentType.LIVE -> emptyList()
        ContentType.VOD -> {
            val ids = userHistoryDao.continueVodIds(CONTINUE_WATCHING_LIMIT)
            if (ids.isEmpty()) emptyList()
            else vodStreamDao.getByIds(ids).map { VodItem(it, false) }
        }
        ContentType.SERIES -> {
            val ids = userHistoryDao.continueSeriesParentIds(CONTINUE_WATCHING_LIMIT)
            if (ids.isEmpty()) emptyList()
            else seriesItemDao.getByIds(ids).map { SeriesItemRow(it) }
        }
    }
    /**
     * Favourite rows keep the order of the favourite ids and are built with the favourite flag set
     * to true. Ids whose row no longer exists are silently dropped.
     */
    private suspend fun loadFavorites(): List<FavoriteItem> {
        val ids = favoriteContentIds()
        if (ids.isEmpty()) return emptyList()
        return when (channelKind) {
            ContentType.LIVE -> liveStreamDao.getByIds(ids).inOrderOf(ids) { it.streamId }.map { LiveItem(it, true) }
            ContentType.VOD -> vodStreamDao.getByIds(ids).inOrderOf(ids) { it.streamId }.map { VodItem(it, true) }
            ContentType.SERIES -> seriesItemDao.getByIds(ids).inOrderOf(ids) { it.seriesId }.map { SeriesItemRow(it, true) }
        }
    }
    /**
     * Live has no recently-added section. Series uses recently modified rows, and each kind asks
     * for at most 40.
     */
    private suspend fun loadRecentlyAdded(): List<FavoriteItem> = when (channelKind) {
        ContentType.LIVE -> emptyList()
        ContentType.VOD -> vodStreamDao.getRecentlyAdded(RECENTLY_ADDED_LIMIT).map { VodItem(it, false) }
        ContentType.SERIES -> seriesItemDao.getRecentlyModified(RECENTLY_ADDED_LIMIT).map { SeriesItemRow(it) }
    }
    /**
     * History ids come back in the order given by the history DAO. inOrderOf keeps that order,
     * which getByIds alone may not. Each kind asks for at most 60.
     */
    private suspend fun loadRecentlyWatched(): List<FavoriteItem> = when (channelKind) {
        ContentType.LIVE -> {
            val ids = userHistoryDao.recentLiveIds(RECENTLY_WATCHED_LIMIT)
            if (ids.isEmpty()) emptyList()
            else liveStreamDao.getByIds(ids).inOrderOf(ids) { it.streamId }.map { LiveItem(it, false) }
        }
        ContentType.VOD -> {
            val ids = userHistoryDao.recentVodIds(RECENTLY_WATCHED_LIMIT)
            if (ids.isEmpty()) emptyList()
            else vodStreamDao.getByIds(ids).inOrderOf(ids) { it.streamId }.map { VodItem(it, false) }
        }
        ContentType.SERIES -> {
            val ids = userHistoryDao.recentSeriesParentIds(RECENTLY_WATCHED_LIMIT)
            if (ids.isEmpty()) emptyList()
            else seriesItemDao.getByIds(ids).inOrderOf(ids) { it.seriesId }.map { SeriesItemRow(it) }
        }
    }
    // Reorders rows to follow the given id order, dropping ids without a row.
    private fun <T, K> List<T>.inOrderOf(ids: List<K>, key: (T) -> K): List<T> {
        // If two rows share a key, associateBy keeps the last one. Example: ids [3,1,9] with rows
        // for 1 and 3 give [row3,row1].
        val byId = associateBy(key)
        return ids.mapNotNull { byId[it] }
    }
    fun selectCategory(categoryId: String) {
        // Choosing the already selected category does nothing, so it is not reloaded.
        if (_uiState.value.selectedCategoryId == categoryId) return
        _uiState.update { it.copy(selectedCategoryId = categoryId, isLoading = true) }
        viewModelScope.launch {
            loadStreams(categoryId)
        }
    }
    private var searchJob: Job? = null
    fun setSearchQuery(query: String) {
        _uiState.update { it.copy(searchQuery = query, isLoading = true) }
        // Only the newest query's coroutine keeps running, so a slow earlier search cannot
        // overwrite newer results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // A blank query brings back the selected category's rows instead of searching.
            if (query.isBlank()) {
                val selected = _uiState.value.selectedCategoryId
                if (selected != null) loadStreams(selected)
                return@launch
            }
            updateItems(searchStreams(query), isLoading = false)
        }
    }
    private fun observeFavorites() {
        // The stars of the grid: the favourite ids of this kind (a toggle refreshes them).
        viewModelScope.launch { val ids = loadFavoriteIds(); _uiState.update { it.copy(favoriteIds = ids) } }
    }
    /**
     * Does nothing for other kinds, and it replaces the count of the latest-episodes entry only.
     */
    private suspend fun updateLatestEpisodeCounts() {
        if (channelKind != ContentType.SERIES) return
        val filteredIds = loadAdultFilteredIds()
        val lastEpisodesCount = countSection(CATEGORY_ID_LATEST_EPISODES, filteredIds)
        _uiState.update { state ->
            val updated = state.categories.map { cat ->
                if (cat.id == CATEGORY_ID_LATEST_EPISODES) cat.copy(count = lastEpisodesCount) else cat
            }
            state.copy(categories = updated)
        }
    }
    // Number of items in a special section, not counting those in hidden categories.
    suspend fun countSection(sectionId: String, filteredIds: Set<String>): Int {
        val raw = when (sectionId) {
            CATEGORY_ID_LATEST_EPISODES -> latestEpisodesRepo.getNewEpisodes().map { (series, _) -> SeriesItemRow(series) }
            CATEGORY_ID_RECENTLY_ADDED -> loadRecentlyAdded()
            CATEGORY_ID_FAVORITES -> loadFavorites()
            CATEGORY_ID_CONTINUE_WATCHING -> loadContinueWatching()
            CATEGORY_ID_RECENT -> loadRecentlyWatched()
            else -> return 0
        }
        return if (filteredIds.isEmpty()) raw.size else raw.count { it.categoryId() !in filteredIds }
    }
    private suspend fun refreshLatestEpisodes() {
        // Stored episodes are shown first, so the screen has content while the sync runs. They are
        // shown only when no category or this section is selected, so another section's rows are
        // not overwritten.
        val stored = loadLatestEpisodes()
        val selectedNow = _uiState.value.selectedCategoryId
        if (selectedNow == null || selectedNow == CATEGORY_ID_LATEST_EPISODES) {
            updateItems(stored, isLoading = true)
        }
        // A failing sync is caught here, so the counts and reload below still run with whatever is
        // stored.
        runCatching {
            latestEpisodesRepo.syncSeries()
        }
        updateLatestEpisodeCounts()
        // Re-reads the selection after the sync, since the user may have moved to another category
        // meanwhile.
        if (_uiState.value.selectedCategoryId == CATEGORY_ID_LATEST_EPISODES) {
            updateItems(loadLatestEpisodes(), isLoading = false)
        }
    }

    // ── Names the browser's screen and helpers use ──

    /** The content kind (live, movies or series) as the screen and the renderer name it. */
    val mode: ContentType get() = channelKind
    /**
     * Copied once at construction; channelKind is also a val, so both always hold the same value.
     */
    @JvmField val kind: ContentType = channelKind
    /** The category chosen by the screen that opened the browser ("channel_initial_category"). */
    val initialCategoryId: String? get() = initialCategory
    val state: StateFlow<ChannelListState> get() = uiState
    /**
     * Hands out the mutable state itself, so any holder can change what the screen shows.
     */
    val uiStateFlow: MutableStateFlow<ChannelListState> get() = _uiState
    suspend fun publishSection(sectionId: String) = loadStreams(sectionId)
    fun search(query: String) = setSearchQuery(query)
    /** The catalogue's revision (a finished sync raises it). */
    val synchronizer = CatalogRevision(catalogRevision.revisionFlow)

    /** An item the browser is asked to bring back (see CatchUpItem); null when none is pending. */
    val catchUpEvent = MutableStateFlow<CatchUpItem?>(null)

    /** The id of the item the grid should focus once its category shows (a brought-back item). */
    val focusItemId = MutableStateFlow<Int?>(null)

    /** Asks the browser to bring [item] back. */
    fun requestCatchUp(item: CatchUpItem) { catchUpEvent.value = item }

    /** The brought-back item is handled: the grid focuses it once its category is shown. */
    fun restoreFocusFromCw(item: CatchUpItem) {
        // Clearing the event first ensures the same item is not handled twice. Then the item's id
        // is left for the grid to focus.
        catchUpEvent.value = null
        focusItemId.value = item.item.id
    }

    /** Removes [item] from the watch history of this kind (recent and continue sections), then reloads the section shown and the counts. */
    suspend fun removeFromHistory(item: FavoriteItem) {
        // Series rows remove all history entries by the series id. Other kinds remove one entry
        // keyed by kind and id.
        when (item) {
            is SeriesItemRow -> userHistoryDao.deleteSeriesEpisodes(item.id)
            else -> userHistoryDao.delete(channelKind.key(), item.id)
        }
        val filteredIds = loadAdultFilteredIds()
        val recentCount = countSection(CATEGORY_ID_RECENT, filteredIds)
        val continueCount = countSection(CATEGORY_ID_CONTINUE_WATCHING, filteredIds)
        // Only the recent and continue-watching counts change here; all other category counts are
        // left as they were.
        _uiState.update { state ->
            val counts = state.categories.map { cat ->
                when (cat.id) {
                    CATEGORY_ID_RECENT -> cat.copy(count = recentCount)
                    CATEGORY_ID_CONTINUE_WATCHING -> cat.copy(count = continueCount)
                    else -> cat
                }
            }
            state.copy(categories = counts)
        }
        // Reloads whatever is selected, including a regular category, so a removed item disappears
        // from a history section at once.
        _uiState.value.selectedCategoryId?.let { loadStreams(it) }
    }

    private companion object {
        /**
         * Section ids share one namespace with real category ids. A real category with one of
         * these ids would be routed to the section instead.
         */
        const val CATEGORY_ID_FAVORITES = "__favorites__"
        const val CATEGORY_ID_RECENT = "__recent__"
        const val CATEGORY_ID_RECENTLY_ADDED = "__recent_added__"
        const val CATEGORY_ID_CONTINUE_WATCHING = "__continue__"
        const val CATEGORY_ID_LATEST_EPISODES = "__latest_episodes__"
        /**
         * Caps on the rows each history or recency section asks for. Counts use the same loaders,
         * so a section count never goes above its cap.
         */
        const val CONTINUE_WATCHING_LIMIT = 100
        const val RECENTLY_ADDED_LIMIT = 40
        const val RECENTLY_WATCHED_LIMIT = 60
    }
}
