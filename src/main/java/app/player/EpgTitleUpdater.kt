package app.player

import com.synolix.nnland.ui.player.PlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EpgTitleUpdater(private val channelId: Int, private val activity: PlayerActivity) {

    suspend fun update() {
        // The fetch runs on IO; the view write below happens back on the caller's dispatcher,
        // which must be the main thread.
        val epgText = withContext(Dispatchers.IO) {
            NowNextEpgFetcher(activity, channelId).fetch()
        }
        // Guard: only apply if the user hasn't zapped to a different channel while we were fetching
        if (channelId == activity.streamId) {
            activity.binding.epgNowNext.text = epgText
        }
    }
}
