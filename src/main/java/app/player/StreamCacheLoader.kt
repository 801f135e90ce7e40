/*
 * Syncs Watch Next entries from the history, live, VOD and series DAOs. Any Throwable is
 * swallowed, so load always returns normally.
 */
package app.player

import app.watchnext.WatchNextHelper
import com.synolix.nnland.ui.player.PlayerActivity

class StreamCacheLoader(private val activity: PlayerActivity) {

    suspend fun load() {
        try {
            WatchNextHelper.syncWatchNext(
                activity,
                activity.historyDao,
                activity.liveStreamDao,
                activity.vodStreamDao,
                activity.seriesDao
            )
        } catch (_: Throwable) {
        }
    }
}
