/*
 * Passes this activity to V_2.h, together with a lambda that runs refreshVodDetailBody with the
 * same three values.
 */
package syvaria

import androidx.lifecycle.V_2
import com.synolix.nnland.ui.voddetail.VodDetailActivity

/** Runs [refreshVodDetailBody] for the given VOD, bound to the activity's lifecycle. */
internal suspend fun VodDetailActivity.launchVodDetailFastPathBody(vodId: String, baseUrl: String, username: String) {
    V_2.h(this) { refreshVodDetailBody(vodId, baseUrl, username) }
}
