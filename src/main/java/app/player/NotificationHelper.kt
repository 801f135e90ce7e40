package app.player

import android.content.Context
import com.synolix.nnland.ui.player.PlayerActivity

/** The catch-up screen's way into the player: plays a ready (timeshift) URL under a title. */
object NotificationHelper {
    @JvmStatic
    fun openPlayer(context: Context, url: String, title: String) {
        PlayerActivity.startUrl(context, url, title)
    }
}
