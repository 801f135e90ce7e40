package app.guide

import com.synolix.nnland.data.local.db.entities.LiveStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.yield

// The guide state and view model under the names the guide's loaders use.

typealias BrowseState = LiveContentViewModel

/** One guide row: a channel and its programmes. */
typealias StreamItem = CatchUpState

/** The rows (channels) of the shown category. */
val GuideState.channels: List<CatchUpState> get() = rows

/** The shown category's rows, with the loading flag. */
fun GuideState.copy(isLoading: Boolean = this.isLoading, streams: List<CatchUpState>): GuideState =
    copy(isLoading = isLoading, rows = streams)

/** The rows with their programmes filled in. */
fun GuideState.copy(channels: List<CatchUpState>): GuideState = copy(rows = channels)

/** The categories, the one chosen and the hour the timeline starts at ([lastSyncedAt]). */
fun GuideState.copy(categories: List<GuideCategory>, selectedCategoryId: String?, lastSyncedAt: Long): GuideState =
    copy(categories = categories, selectedCategoryId = selectedCategoryId, windowStart = lastSyncedAt)

/**
 * Loads the programmes of [streams] into the rows (see ChannelLoader); runs as the view model's
 * sync job, so it first lets the caller record that job.
 */
suspend fun channelLoader(viewModel: LiveContentViewModel, streams: List<LiveStream>, startTime: Long) = coroutineScope {
    yield()
    ChannelLoader(viewModel, streams, startTime).invoke(this)
}
