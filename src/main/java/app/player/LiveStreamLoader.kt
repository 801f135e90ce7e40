/*
 * Looks up a live stream's icon; any DAO failure yields null.
 */
package app.player

import com.synolix.nnland.ui.player.PlayerActivity

suspend fun PlayerActivity.loadLiveStreamIcon(streamId: Int): String? =
    runCatching { liveStreamDao.getLiveStreamById(streamId) }.getOrNull()?.streamIcon
