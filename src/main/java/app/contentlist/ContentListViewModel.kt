package app.contentlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.TmdbApi
import app.browse.SeriesItemRow
import app.browse.VodItem
import app.catalog.CategoryFilter
import app.catalog.ContentLoader
import app.data.dao.LiveStreamDao
import app.data.dao.SeriesItemDao
import app.data.dao.VodStreamDao
import app.coroutines.LaunchedJob
import app.flow.AtomicState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.util.Locale

/**
 * Search screen's view model: holds the search corpus (live, movie and series entries with their
 * folded names, hidden categories left out) and the [SearchState] the text watcher updates. The
 * field names are those its helpers use: the live entries are `vodItems`, the movie entries
 * `seriesItems`, the series entries `favorites`; the live, movie and series DAOs are
 * `favoritesGateway`, `watchRepository` and `settingsStore`.
 */
class ContentListViewModel(
    @JvmField val hiddenContentFilter: CategoryFilter,
    @JvmField val favoritesGateway: LiveStreamDao,
    @JvmField val watchRepository: VodStreamDao,
    @JvmField val settingsStore: SeriesItemDao,
    @JvmField val tmdbApi: TmdbApi,
    @JvmField val titleIndex: ContentLoader,
) : ViewModel() {
    @JvmField val adultFilter: CategoryFilter = hiddenContentFilter

    @JvmField var vodItems: List<LiveStreamEntry> = emptyList()
    @JvmField var seriesItems: List<VodEntry> = emptyList()
    @JvmField var favorites: List<SeriesEntry> = emptyList()

    @JvmField val stateFlow: AtomicState<SearchState> =
        AtomicState(SearchState("", emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), false, false))
    val uiState: StateFlow<SearchState> = stateFlow.asStateFlow()

    /** The same flow under the names the activity and the corpus load use. */
    val search: StateFlow<SearchState> get() = uiState
    val _state: MutableStateFlow<SearchState> get() = stateFlow

    /** The running name-search job and person-search job (cancelled when the query changes). */
    @JvmField var vodPagingSource: LaunchedJob? = null
    @JvmField var seriesPagingSource: LaunchedJob? = null

    init {
        viewModelScope.launch { CollectFavoriteSets(this@ContentListViewModel)() }
    }

    /** Person search: the library movies and series of the person the query names. */
    suspend fun fetchAndFilterContent(query: String) {
        val (movies, series) = PersonCreditsLoader(query, this, Locale.getDefault().toLanguageTag()).load()
        // Mask 0x33 keeps query, live, ready and the loading flag; vod and series are replaced.
        stateFlow.update { state ->
            SearchState.copy(state, null, null, movies.map { VodItem(it.row, false) },
                series.map { SeriesItemRow(it.row, false) }, false, 0x33)
        }
    }

    companion object {
        /**
         * The Java form of [fetchAndFilterContent] (its continuation re-enters here): a null query
         * means the current one.
         */
        @JvmStatic
        fun fetchAndFilterContent(viewModel: ContentListViewModel, query: String?, continuation: Continuation<Any?>): Any? {
            val block: suspend () -> Any? = { viewModel.fetchAndFilterContent((query ?: viewModel.stateFlow.value.query).trim()) }
            return block.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
