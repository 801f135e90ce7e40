package app.data.dao

import android.view.View
import android.widget.ImageView
import app.backdrops.CategoriesLifecycleObserver
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Crossfade of a home slideshow: once the next slide has loaded into [incoming], it fades in over
 * [outgoing], and the observer flips which of its two views is the active one.
 */
class CsaStatsHelper(
    private val incoming: ImageView,
    private val outgoing: ImageView,
    private val observer: CategoriesLifecycleObserver,
) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        observer.emptyView?.visibility = View.GONE
        incoming.animate().alpha(1f).setDuration(FADE_MS).start()
        outgoing.animate().alpha(0f).setDuration(FADE_MS).start()
        observer.active = !observer.active
    }

    private companion object {
        const val FADE_MS = 600L
    }
}
