/*
 * Suspends for as long as the state flow keeps emitting, passing every state to one collector that
 * also receives the argument 1.
 */
package syvaria

import com.synolix.nnland.ui.voddetail.VodDetailActivity
import app.voddetail.VodDetailCollector

/** Collects the detail view model's state into a collector bound to the activity and the given VOD values. */
internal suspend fun VodDetailActivity.refreshVodDetailBody(poster: String?, name: String?, rating: String?) {
    viewModel.state.collect(VodDetailCollector(this, poster, name, rating, 1))
}
