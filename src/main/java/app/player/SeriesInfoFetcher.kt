/*
 * Requests series info for vodId from xtreamApi with the given credentials and base URL.
 */
package app.player

import com.synolix.nnland.ui.player.PlayerActivity

suspend fun PlayerActivity.fetchSeriesInfo(username: String, password: String, baseUrl: String, vodId: Int) = xtreamApi.request(username, password, baseUrl, vodId, "get_series_info")
