/*
 * Loads one category's streams from the database on the IO dispatcher and sorts them by num. Each
 * stream is paired with its extrasByStreamId entries, or an empty list when it has none. The
 * result is published with isLoading cleared.
 */
package app.guide

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun liveStreamSyncAction(viewModel: LiveContentViewModel, now: Long, categoryId: String) {
    val streams = withContext(Dispatchers.IO) {
        viewModel.liveStreamDao.getLiveStreamsByCategory(categoryId)
    }.sortedBy { it.num }
    
    val guideStreams = streams.map { stream ->
        val programs = viewModel.extrasByStreamId[stream.streamId] ?: emptyList()
        StreamItem(stream, programs)
    }
    
    viewModel.uiState.update {
        it.copy(isLoading = false, streams = guideStreams)
    }
    
    // Runs in viewModelScope without being awaited, and syncJob keeps its Job.
    viewModel.syncJob = viewModel.viewModelScope.launch {
        channelLoader(viewModel, streams, now)
    }
}
