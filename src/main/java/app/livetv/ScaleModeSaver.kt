package app.livetv

import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity
import kotlinx.coroutines.CoroutineScope

class ScaleModeSaver(private val activity: PlayStreamEpgActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {
        // Saved as text. Setup parses it and clamps it to 0..3.
        activity.settingsStore.putSetting("player.scale_mode", activity.scaleMode.toString())
    }
}
