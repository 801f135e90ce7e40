package app.multiscreen

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.player2.MediaEngine
import app.player2.PlayerCallback
import com.synolix.nnland.ui.multi.MultiScreenActivity
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Player events of one multi-screen slot (the retry role that ColorLoader holds in the first
 * commit): an error retries the slot's URL after a delay (1.5 s per retry so far) up to the
 * activity's retry limit, then hides the loader; ready resets the count and runs [onReady] (the
 * activity hides the slot's loader); buffering shows or hides the loader. Events of an engine that
 * no longer owns the slot are ignored.
 */
class SlotRetryCallback(
    private val activity: MultiScreenActivity,
    private val slot: Int,
    private val engine: MediaEngine,
    private val onReady: () -> Unit = {},
) : PlayerCallback {

    override fun onError(message: String?) {
        Logger.log(slot, message)
        if (activity.engines[slot] !== engine || activity.isFinishing) return
        val count = activity.slotCounts[slot]
        if (count < activity.maxCount) {
            activity.slotCounts[slot] = count + 1
            activity.launchDelays[slot] = count + 1
            activity.loaderSlots[slot]?.loader?.visibility = View.VISIBLE
            activity.lifecycleScope.launch { DelayedScreenLaunch(activity, slot, engine).run() }
        } else {
            activity.loaderSlots[slot]?.loader?.visibility = View.GONE
        }
    }

    override fun onReady() {
        if (activity.engines[slot] !== engine) return
        activity.slotCounts[slot] = 0
        onReady.invoke()
    }

    override fun onBufferingChanged(z: Boolean) {
        if (activity.engines[slot] !== engine) return
        activity.loaderSlots[slot]?.loader?.visibility = if (z) View.VISIBLE else View.GONE
    }

    override fun onTracksChanged() {}

    override fun onEnded() {}
}
