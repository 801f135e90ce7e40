/*
 * Turns catch-up events from the view model into navigation while the activity is at least
 * CREATED, and suspends until the lifecycle is destroyed. When an initial mode is set, the item
 * opens straight in the player and the list exits. Otherwise the list switches to the item's
 * category and moves focus back to it. Null events are skipped.
 */
package app.browse

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synolix.nnland.ui.channellist.ChannelListActivity

suspend fun RepeatOnLifecycleCoroutine(
    activity: ChannelListActivity
) {

    activity.repeatOnLifecycle(
        Lifecycle.State.CREATED
    ) {

        activity.viewModel.catchUpEvent.collect { catchUp ->

            if (catchUp == null) return@collect

            val data =
                CatchUpData(
                    item = catchUp,
                    kind = activity.viewModel.channelKind
                )

            if (ChannelListActivity.initialMode != null) {

                activity.startActivity(
                    Intent(
                        activity,
                        ExoPlayerActivity::class.java
                    ).putExtras(
                        data.createPlayerMediaData().toBundle()
                    )
                )

                activity.finishOnExit()

            } else {

                // Favorites go to "__favorites__", live items go to their tvGroup, and other kinds
                // go to "-1".
                activity.viewModel.selectCategory(
                    if (catchUp.isFavorite) {
                        "__favorites__"
                    } else if (
                        activity.viewModel.channelKind == ContentType.LIVE
                    ) {
                        catchUp.tvGroup
                    } else {
                        "-1"
                    }
                )

                activity.viewModel.restoreFocusFromCw(catchUp)

            }
        }
    }
}
