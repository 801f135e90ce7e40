/*
 * Requests VOD info for the current streamId through xtreamApi, passing the get_vod_info action.
 */
package app.player

import com.synolix.nnland.data.remote.dto.VodInfoResponse
import com.synolix.nnland.ui.player.PlayerActivity

internal suspend fun PlayerActivity.fetchVodInfo(baseUrl: String, username: String, password: String): VodInfoResponse =
    xtreamApi.getVodInfo(baseUrl, username, password, streamId, "get_vod_info")
