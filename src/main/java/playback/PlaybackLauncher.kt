package playback

import android.content.Context
import com.synolix.nnland.ui.player.PlayerActivity

/** The search screen's way into the player for a live channel. */
object PlaybackLauncher {
    @JvmStatic
    fun playLive(context: Context, streamId: Int, name: String) {
        PlayerActivity.startLive(context, streamId, name)
    }
}
