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

    /** The sync job and the state under the names the loaders use. */
    val job: Job? get() = syncJob
    val state: MutableStateFlow<GuideState> get() = uiState

    /** The guide's render events: each new state. */
    val catchUp = GuideEvents(uiState)

    fun buildPrograms(listings: List<EpgListingDto>, startTime: Long): List<ProgramSlot> =
        buildProgramSlots(listings, startTime, { AppUtils.getStartMillis(it) to AppUtils.getEndMillis(it) }) { EpgAdapter.decodeIfBase64(null, it) }
}

/** The states the guide screen draws, as an event stream. */
class GuideEvents(val events: kotlinx.coroutines.flow.StateFlow<GuideState>)
