/*
 * Suspends for as long as the state flow keeps emitting, passing every state to one collector that
 * also receives the argument 1.
 */
package syvaria

import com.synolix.nnland.ui.voddetail.VodDetailActivity
import vodstate.VodStateCollector

/** Collects the detail view model's state into a collector bound to the activity and the given VOD values. */
internal suspend fun VodDetailActivity.refreshVodDetailBody(vodId: String, baseUrl: String, username: String) {
    viewModel.state.collect(VodStateCollector(this, vodId, baseUrl, username, 1))
}
