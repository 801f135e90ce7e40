package G2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.catchup.CatchUpEventHandler
import com.synolix.nnland.ui.channellist.ChannelListActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The channel browser's classes under the package its screen imports them from, and its coroutine
// jobs in the form the screen launches them in (a block made with a trailing continuation).

typealias ActionCallback = app.browse.ActionCallback
typealias CategoryAdapter = app.browse.CategoryAdapter
typealias ChannelListClickListener = app.browse.ChannelListClickListener
typealias FavoriteItem = app.browse.FavoriteItem
typealias HomeViewModel = app.browse.BrowseViewModel
typealias ItemAdapter = app.browse.ItemAdapter
typealias ItemClickHandler = app.browse.ItemClickHandler
typealias SearchTextWatcher = app.browse.SearchTextWatcher

/** The clock and date in the header, every 30 seconds. */
@Suppress("UNUSED_PARAMETER")
fun ClockUpdateCoroutine(activity: ChannelListActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { app.browse.ClockUpdateCoroutine(activity) }

/** Adds [item] to the favourites of the browser's kind or removes it, and refreshes the counts. */
@Suppress("UNUSED_PARAMETER")
fun FavoriteToggleCoroutine(
    viewModel: app.browse.BrowseViewModel, item: app.browse.FavoriteItem, completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { app.browse.FavoriteToggleCoroutine(viewModel, item) }

/** Picks the category to start on (the saved live category, the requested one, or the first). */
@Suppress("UNUSED_PARAMETER")
fun RestoreCategoryCoroutine(activity: ChannelListActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { app.browse.RestoreCategoryCoroutine(activity) }

/**
 * While the screen is started, each browser state is drawn: categories, title, grid with its
 * stars, loader (the browser's renderer, CatchUpEventHandler kind 1). Alongside, the browser
 * handles the items it is asked to bring back (app.browse.RepeatOnLifecycleCoroutine).
 */
@Suppress("UNUSED_PARAMETER")
fun RepeatOnLifecycleCoroutine(activity: ChannelListActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    launch { app.browse.RepeatOnLifecycleCoroutine(activity) }
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.uiState.collect(CatchUpEventHandler(activity, 1))
    }
}
