/*
 * Stores the stream id under a key per live category and records that category, with null written
 * as empty.
 */
package app.player

import com.synolix.nnland.ui.player.PlayerActivity

suspend fun PlayerActivity.saveLastStream(streamId: Int) {
    val catId = categoryId ?: ""
    prefs.putSetting("lastStream.live.$catId", streamId.toString())
    prefs.putSetting("lastCategory.live", categoryId ?: "")
}
