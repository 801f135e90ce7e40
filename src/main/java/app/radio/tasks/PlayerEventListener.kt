package app.radio.tasks

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.synolix.nnland.ui.radio.RadioActivity

/** The radio player's listener: the screen follows playing and stopped; an error shows stopped. */
class PlayerEventListener(private val activity: RadioActivity) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        activity.onPlayingChanged(isPlaying)
    }

    override fun onPlayerError(error: PlaybackException) {
        activity.onPlayingChanged(false)
    }
}
