package app.livetv

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import app.catalog.CategoryFilter
import app.data.dao.FavoriteDao
import app.data.dao.LiveCategoryDao
import app.data.dao.LiveStreamDao
import com.synolix.nnland.data.local.db.entities.Favorite
import com.synolix.nnland.data.local.db.entities.LiveCategory
import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.remote.dto.EpgListingDto
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.SettingsStore

@HiltViewModel
class LiveTvViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    savedState: SavedStateHandle,
    private val liveCategoryDao: LiveCategoryDao,
    private val streamDao: LiveStreamDao,
    private val favoriteDao: FavoriteDao,
    private val adultFilter: CategoryFilter,
    internal val prefs: SettingsStore,
    internal val xtream: ApiService,
) : ViewModel() {

    /** Stream to start on; -1 = "use the first channel". */
    val initialStreamId: Int = savedState.get<Int>("stream_id") ?: -1
    /** Category to start on; null = "use the first category". */
    val initialCategoryId: String? = savedState.get<String>("category_id")

    /**
     * The extension files in this package write here, which is why it is internal rather than
     * private.
     */
    internal val _uiState = MutableStateFlow(PlayStreamState())
    val uiState: StateFlow<PlayStreamState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Single combine() over the inputs that drive PlayStreamState (each read once when the
            // screen opens), so they result in one state update.
            runCatching {
                combine(
                    flow { emit(liveCategoryDao.getCategories("live")) },
                    flow { emit(streamDao.getAllLiveStreams()) },
                    flow { emit(prefs.getSetting("ui.hide_adult_content")?.toBooleanStrictOrNull() ?: true) },
                    flow { emit(adultFilter.getLiveHiddenIds()) },
                ) { categories, allStreams, hideAdult, adultIds ->
                    val excluded = if (hideAdult) adultIds else emptySet()
                    // Adult categories are only excluded while hideAdult is on.
                    val visibleCategories = if (excluded.isEmpty()) categories
                                            else categories.filter { it.id !in excluded }
                    val visibleStreams = if (excluded.isEmpty()) allStreams
                                         else allStreams.filter { it.categoryId == null || it.categoryId !in excluded }
                    Pair(visibleCategories, visibleStreams)
                }.collect { (categories, allStreams) ->
                    val favorites = loadFavoriteStreams()

                    // Sized by category count, since there is one bucket per category that has
                    // streams.
                    val channelsByCat = HashMap<String, MutableList<LiveStream>>(categories.size)
                    for (s in allStreams) {
                        val cid = s.categoryId ?: continue
                        channelsByCat.getOrPut(cid) { mutableListOf() }.add(s)
                    }

                    // The virtual Favorites entry is always at index 0, so shiftCategory wraps
                    // through it.
                    val virtual = LiveCategory(id = "__favorites__", name = "Favorites", parentId = 0, sortOrder = 0, isAdult = false)
                    val counts = HashMap<String, Int>(channelsByCat.size + 1)
                    for ((cid, list) in channelsByCat) counts[cid] = list.size
                    counts["__favorites__"] = favorites.size
                    // The favourites list comes from the favourite table, not from channelsByCat.
                    fun channelsOf(catId: String?): List<LiveStream> =
                        if (catId == "__favorites__") favorites else channelsByCat[catId] ?: emptyList()
                    val categoriesWithFavorites = listOf(virtual) + categories

                    // Set inside update so it matches the attempt that was actually committed,
                    // even if the lambda is retried.
                    var seededChannel: LiveStream? = null
                    _uiState.update { curr ->
                        val nextCurrent = if (curr.currentCategoryId == null) {
                            val targetCat = initialCategoryId
                                ?.takeIf { id -> categoriesWithFavorites.any { it.id == id } }
                                ?: categoriesWithFavorites.firstOrNull()?.id

                            // Prefer initialStreamId; fall back to channels[0] of the seed category.
                            fun seedChannelFor(catId: String?): LiveStream? {
                                val list = channelsOf(catId)
                                return list.firstOrNull { it.streamId == initialStreamId } ?: list.firstOrNull()
                            }
                            val seededUserPreferred = targetCat?.let { seedChannelFor(it) }
                            if (seededUserPreferred != null) {
                                Pair(targetCat, seededUserPreferred)
                            } else if (initialCategoryId == null || categoriesWithFavorites.none { it.id == initialCategoryId }) {
                                // No usable seed category given — fall back to the first real
                                // category (the virtual Favorites entry is skipped).
                                val raw = categories.firstOrNull()
                                if (raw != null) {
                                    val firstChannel = channelsByCat[raw.id]?.firstOrNull()
                                    if (firstChannel != null) {
                                        Pair(raw.id, firstChannel)
                                    } else {
                                        curr.currentCategoryId to curr.currentChannel
                                    }
                                } else {
                                    curr.currentCategoryId to curr.currentChannel
                                }
                            } else {
                                // Given seed category has no channel — preserve prior state.
                                curr.currentCategoryId to curr.currentChannel
                            }
                        } else {
                            curr.currentCategoryId to curr.currentChannel
                        }
                        // Non-null only on the emission that seeded a channel, so the EPG is
                        // requested once at startup.
                        seededChannel = if (curr.currentCategoryId == null) nextCurrent.second else null
                        curr.copy(
                            categories          = categoriesWithFavorites,
                            channels            = channelsOf(nextCurrent.first),
                            categoryCounts      = counts,
                            currentCategoryId   = nextCurrent.first,
                            currentChannel      = nextCurrent.second,
                        )
                    }
                    // Kick off the short EPG request for the seed channel.
                    seededChannel?.streamId?.let { requestShortEpg(it) }
                }
            }
        }
    }

    /**
     * Load every stream in the category. Resolves the virtual Favorites
     * category to the saved favorites.
     */
    suspend fun loadStreamsForCategory(categoryId: String?): List<LiveStream> {
        // A null id yields an empty list rather than a query.
        if (categoryId == null) return emptyList()
        if (categoryId == "__favorites__") return loadFavoriteStreams()
        return streamDao.getLiveStreamsByCategory(categoryId)
    }

    fun getSelectedCategoryName(): String {
        // Empty string when nothing is selected or the id isn't in the list.
        return _uiState.value.categories.find { it.id == _uiState.value.currentCategoryId }?.name ?: ""
    }

    suspend fun loadFavoriteStreams(): List<LiveStream> {
        val ids = favoriteDao.getFavorites("live").map { it.contentId }
        if (ids.isEmpty()) return emptyList()
        // Ids with no matching stream are dropped.
        val streams = streamDao.getLiveStreamsByIds(ids)
        val byId = streams.associateBy { it.streamId }
        // Keeps the order of the saved favorites rather than the DAO's order.
        return ids.mapNotNull { byId[it] }
    }

    private var epgJob: Job? = null
    /**
     * Issue Xtream's `get_short_epg` for [streamId] and dispatch the result
     * to [PlayStreamState.epg]. No retries / cached fallback / merge —
     * the response is used as-is. Fires on channel switch.
     */
    fun requestShortEpg(streamId: Int) {
        // Set before launching; fetchShortEpg clears it on success and on failure.
        _uiState.update { it.copy(epgLoading = true) }
        // An earlier channel's slower reply must not replace this channel's programmes.
        epgJob?.cancel()
        epgJob = viewModelScope.launch { fetchShortEpg(streamId) }
    }

    // ── Channel selection ─────────────────────────────────────────────────────

    fun selectChannel(channel: LiveStream) {
        _uiState.update { it.copy(currentChannel = channel) }
        requestShortEpg(channel.streamId)
    }

    /**
     * Select a new channel by streamId within [categoryId]. Does nothing when
     * that channel is already the current one.
     */
    fun selectStreamInCategory(streamId: Int, categoryId: String?) {
        // A null or blank category is ignored.
        if (categoryId.isNullOrBlank()) return
        val curr = _uiState.value
        if (curr.currentCategoryId == categoryId && curr.currentChannel?.streamId == streamId) return
        viewModelScope.launch {
            // The snapshot is passed so selectStreamJob can reuse its channel list when the
            // category hasn't changed.
            selectStreamJob(curr, categoryId, streamId)
        }
    }

    // ── Category shift ──

    fun shiftCategory(delta: Int) {
        val cats = _uiState.value.categories
        // Guards the modulo below against division by zero.
        if (cats.isEmpty()) return
        // -1 when the current category isn't found.
        val curIdx = cats.indexOfFirst { it.id == _uiState.value.currentCategoryId }
        // Wraps both ways; e.g. 5 categories, index 4, delta 1 gives (5+4+1)%5 = 0, and index -1
        // with delta 1 also gives 0.
        val newCat = cats[(cats.size + curIdx + delta) % cats.size]
        viewModelScope.launch { selectCategoryJob(newCat) }
    }

    /** Adds [stream] to the live favourites, or removes it when it is one; true when added. */
    suspend fun toggleFavorite(stream: LiveStream): Boolean {
        val added = !favoriteDao.isFavorite("live", stream.streamId)
        if (added) favoriteDao.insert(Favorite("live", stream.streamId, System.currentTimeMillis()))
        else favoriteDao.delete("live", stream.streamId)
        return added
    }

    /** The state as the Java helpers read it (`state.flow.getValue()`). */
    @JvmField val state = StateRef(app.flow.ObservableState(uiState))

    /** The screen's title: the selected category's name. */
    val title: String get() = getSelectedCategoryName()

    /**
     * Steps [delta] channels through the current list (channel buttons), clamped at both ends; with
     * no current channel in the list the step counts from the first one.
     */
    fun switchChannel(delta: Int) {
        val state = _uiState.value
        val channels = state.channels
        if (channels.isEmpty()) return
        val current = state.currentChannel
        val idx = if (current != null) channels.indexOfFirst { it.streamId == current.streamId } else -1
        val baseIdx = if (idx < 0) 0 else idx
        val nextIdx = (baseIdx + delta).coerceIn(0, channels.size - 1)
        if (idx < 0 || nextIdx != baseIdx) selectChannel(channels[nextIdx])
    }

    /** Category picker (ChannelListCallback mode 3): switch to the category with this id. */
    fun selectCategory(index: Int, categoryId: String) {
        val category = _uiState.value.categories.firstOrNull { it.id == categoryId } ?: return
        viewModelScope.launch { selectCategoryJob(category) }
    }
}

/** Kotlin copy with named arguments over the Java state class. */
internal fun PlayStreamState.copy(
    categories: List<LiveCategory> = this.categories,
    currentCategoryId: String? = this.currentCategoryId,
    channels: List<LiveStream> = this.channels,
    currentChannel: LiveStream? = this.currentChannel,
    epg: List<EpgListingDto> = this.epg,
    epgLoading: Boolean = this.epgLoading,
    categoryCounts: Map<String, Int> = this.categoryCounts,
) = PlayStreamState(categories, currentCategoryId, channels, currentChannel, epg, epgLoading, categoryCounts)
