package helpers

import android.content.Context
import com.synolix.nnland.ui.player.PlayerActivity

/** Ways into the player for one live channel (filmography list, multi-screen long press). */
object NotificationHelper {
    @JvmStatic
    fun openLiveStream(context: Context, streamId: Int, name: String) {
        PlayerActivity.startLive(context, streamId, name)
    }

    @JvmStatic
    fun showNowPlaying(context: Context, streamId: Int, name: String) {
        PlayerActivity.startLive(context, streamId, name)
    }
}
