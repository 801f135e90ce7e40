package syvaria

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import app.data.dao.UserHistoryDao
import com.synolix.nnland.data.remote.dto.VodInfoDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import settings.SettingsStore

/**
 * Movie detail state: the panel's get_vod_info for "stream_id", and the saved position of an
 * unfinished viewing (UpdateCollector kind 6 fills positionMs/durationMs from user_history).
 */
class VodDetailViewModel(
    savedState: SavedStateHandle,
    val api: ApiService,
    val prefs: SettingsStore,
    historyDao: UserHistoryDao,
) : ViewModel() {

    data class State(
        val isLoading: Boolean = true,
        val info: VodInfoDto? = null,
        val positionMs: Long = 0L,
        val durationMs: Long = 0L,
    )

    val vodId: Int = savedState.get<Int>("stream_id") ?: 0
    val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    init {
        viewModelScope.launch { fetchVodInfoBody() }
        viewModelScope.launch { collectUserHistory(historyDao) }
    }
}
