package app.settings

import com.synolix.nnland.ui.settings.PlayerSettingsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * PlayerBufferListener's coroutine (a suspend block for P4.B_2.n): saves the picked value of a list
 * row, then refreshes the rows (playerSettingsLoadCoroutine).
 */
class PlayerSettingsLoadCoroutine(
    private val activity: PlayerSettingsActivity,
    private val key: String,
    private val values: Array<String>,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        playerSettingsLoadCoroutine(activity, key, values, index)
    }
}

/** The rows' refresh under the name the save step uses. */
fun PlayerSettingsActivity.updateButtons() = refreshState()
