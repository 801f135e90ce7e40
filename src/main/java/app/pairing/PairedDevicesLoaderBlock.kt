package app.pairing

import com.synolix.nnland.ui.pairing.PairedDevicesActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The paired-devices screen's load, as the block its onResume launches (the compiled lambda took
 * the activity and a continuation): [loadPairedDevices].
 */
class PairedDevicesLoader(
    private val activity: PairedDevicesActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadPairedDevices()
}
