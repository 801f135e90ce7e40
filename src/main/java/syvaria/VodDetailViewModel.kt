package syvaria

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import api.ApiService
import app.browse.UpdateCollector
import app.data.dao.UserHistoryDao
import app.data.dao.UserHistoryDao_Impl
import app.data.dao.UserHistoryQuery
import com.synolix.nnland.data.remote.dto.VodInfoDto
import kotlinx.coroutines.flow.MutableStateFlow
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
    /** The history row this screen follows (UpdateCollector kind 6 matches it by contentId). */
    val contentId: Int get() = vodId
    val _state = MutableStateFlow(State())
    /** UpdateCollector writes the saved position into it with compareAndSet. */
    val state: MutableStateFlow<State> get() = _state

    init {
        viewModelScope.launch { fetchVodInfoBody() }
        // collectUserHistory takes the query holder of the Room history DAO (it runs its own
        // query); another DAO implementation is followed through its vod rows.
        if (historyDao is UserHistoryDao_Impl) {
            val holder = UserHistoryQuery(historyDao, RoomSQLiteQuery.acquire("SELECT * FROM user_history", 0), 0)
            viewModelScope.launch { collectUserHistory(holder) }
        } else {
            viewModelScope.launch { historyDao.observeByType("vod").collect(UpdateCollector(6, this@VodDetailViewModel)) }
        }
    }
}
