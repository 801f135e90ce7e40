package app.livetv

import kotlinx.coroutines.flow.update

// ── Stream & category selection ───────────────────────────────────────────────
// Reuses the channel list of [state] when it already shows [categoryId];
// otherwise loads the category's streams first.

internal suspend fun LiveTvViewModel.selectStreamJob(
    state: PlayStreamState,
    categoryId: String,
    streamId: Int,
) {
    val channels = if (state.currentCategoryId == categoryId) {
        state.channels
    } else {
        loadStreamsForCategory(categoryId)
    }
    // A stream that isn't in the list falls back to the category's first channel.
    val stream = channels.firstOrNull { it.streamId == streamId } ?: channels.firstOrNull()
    // With an empty channel list the state is left as it was and no EPG is requested.
    if (stream == null) return
    _uiState.update {
        it.copy(
            currentCategoryId = categoryId,
            channels          = channels,
            currentChannel    = stream,
        )
    }
    // State is updated first, so the EPG request always follows the channel it was made for.
    requestShortEpg(stream.streamId)
}
