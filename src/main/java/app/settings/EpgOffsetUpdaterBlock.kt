/*
 * Wraps a picked EPG offset in minutes, together with the settings screen, as a suspend block that
 * hands the offset to the screen's epgOffsetUpdater.
 */
package app.settings

import com.synolix.nnland.ui.settings.SettingsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** ChannelListCallback's (mode 5) coroutine block for a picked EPG offset: epgOffsetUpdater. */
class EpgOffsetUpdater(
    private val offsetMinutes: Int,
    private val activity: SettingsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the update runs in whichever coroutine launches this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.epgOffsetUpdater(offsetMinutes)
}
