package app.guide

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import app.catalog.AppUtils
import app.catalog.CategoryFilter
import app.data.dao.LiveStreamDao
import app.livetv.EpgAdapter
import com.synolix.nnland.data.remote.dto.EpgListingDto
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.SettingsStore

/** The TV guide's view model: categories, the chosen category's rows and their programmes. */
@HiltViewModel
class LiveContentViewModel @Inject constructor(
    val settingsStore: SettingsStore,
    val apiService: ApiService,
    val categoryFilter: CategoryFilter,
    val liveStreamDao: LiveStreamDao,
) : ViewModel() {
    val uiState = MutableStateFlow(GuideState())

    /** Loads the programmes of the shown category's channels; replaced when the category changes. */
    var syncJob: Job? = null

    /** Programmes per stream id, kept for the life of the screen. */
    val cache = ConcurrentHashMap<Int, List<ProgramSlot>>()
    val extrasByStreamId: Map<Int, List<ProgramSlot>> get() = cache

    init {
        viewModelScope.launch { liveCategorySyncAction(this@LiveContentViewModel) }
    }

    fun loadCategory(categoryId: String) {
        syncJob?.cancel()
        uiState.update { it.copy(selectedCategoryId = categoryId, isLoading = true) }
        val windowStart = uiState.value.windowStart
        viewModelScope.launch { liveStreamSyncAction(this@LiveContentViewModel, windowStart, categoryId) }
    }

    fun buildPrograms(listings: List<EpgListingDto>, startTime: Long): List<ProgramSlot> =
        buildProgramSlots(listings, startTime) { AppUtils.getStartMillis(it) to AppUtils.getEndMillis(it) }
}

/**
 * The programmes of a short EPG that fall in the 12-hour window from [windowStart], by start time;
 * listings without both times are left out, titles are decoded when the panel sent them as Base64.
 */
fun buildProgramSlots(
    listings: List<EpgListingDto>,
    windowStart: Long,
    times: (EpgListingDto) -> Pair<Long?, Long?>,
): List<ProgramSlot> {
    val windowEnd = windowStart + 12 * 3_600_000L
    return listings.mapNotNull { listing ->
        val (start, end) = times(listing)
        if (start == null || end == null || end <= windowStart || start >= windowEnd || end <= start) null
        else ProgramSlot(start, end, EpgAdapter.decodeIfBase64(null, listing.title.orEmpty()))
    }.sortedBy { it.start }
}
