package app.player

import androidx.lifecycle.lifecycleScope
import com.synolix.nnland.ui.player.PlayerActivity
import kotlinx.coroutines.launch

/**
 * A null categoryId is saved as an empty string in both keys.
 */
suspend fun PlayerActivity.saveLastStream(streamId: Int) {
    val catId = categoryId ?: ""
    settingsStore.putSetting("lastStream.live.$catId", streamId.toString())
    settingsStore.putSetting("lastCategory.live", categoryId ?: "")
}

/** Saves on the activity's scope (EpisodeSelectHandler's form). */
fun PlayerActivity.launchSaveLastStream(streamId: Int) {
    lifecycleScope.launch { saveLastStream(streamId) }
}
