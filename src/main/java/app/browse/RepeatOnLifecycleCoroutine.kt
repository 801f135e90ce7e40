package app.browse

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.catchup.CatchUpEventHandler
import com.synolix.nnland.ui.channellist.ChannelListActivity

/**
 * Draws the browser: while the activity is at least CREATED, every state of the view model goes to
 * its render (CatchUpEventHandler kind 1). (The body written before collected a catch-up event
 * flow and started a player screen, neither of which the app has.)
 */
suspend fun RepeatOnLifecycleCoroutine(
    activity: ChannelListActivity
) {

    // Collection starts each time the activity reaches CREATED and is cancelled when it drops
    // below it.
    activity.repeatOnLifecycle(
        Lifecycle.State.CREATED
    ) {
        activity.viewModel.uiState.collect(CatchUpEventHandler(activity, 1))
    }
}
