package app.radio.tasks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.CategoryFilter
import app.data.dao.LiveStreamDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The radio screen's view model: the radio stations of the catalog (see filterRadioStations). */
@HiltViewModel
class RadioViewModel @Inject constructor(
    val categoryFilter: CategoryFilter,
    val liveStreamDao: LiveStreamDao,
) : ViewModel() {
    internal val stateFlow = MutableStateFlow(RadioState())
    val state: StateFlow<RadioState> = stateFlow.asStateFlow()

    init {
        refresh()
    }

    /** Reads the stations again (the refresh button). */
    fun refresh() {
        stateFlow.update { it.copy(isLoading = true) }
        viewModelScope.launch { filterRadioStations() }
    }
}
