/*
 * Passes this activity to V_2.h, together with a lambda that runs refreshVodDetailBody with the
 * same three values.
 */
package syvaria

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synolix.nnland.ui.voddetail.VodDetailActivity

/** Runs [refreshVodDetailBody] for the given VOD, bound to the activity's lifecycle. */
internal suspend fun VodDetailActivity.launchVodDetailFastPathBody(poster: String?, name: String?, rating: String?) {
    repeatOnLifecycle(Lifecycle.State.STARTED) { refreshVodDetailBody(poster, name, rating) }
}
