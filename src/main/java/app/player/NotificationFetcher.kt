/*
 * Wraps the activity's notifications API: fetch() returns the ticker response for the given portal
 * id and limit, and any exception propagates to the caller.
 */
package app.player

import com.synolix.nnland.data.remote.dto.TickerResponse
import com.synolix.nnland.ui.player.PlayerActivity

class NotificationFetcher(private val activity: PlayerActivity, private val portalId: String, private val limit: Int) {
    suspend fun fetch(): TickerResponse? {
        return activity.notificationsApi.fetchTicker(portalId, limit)
    }
}
