/*
 * Fetches recent VOD streams, recent series with covers, and the VOD and series backdrop maps on
 * the IO dispatcher. It then builds a slide list for each of the two home cards and starts one
 * CategoriesLifecycleObserver per card, storing each on the activity. Last, it launches
 * BackdropLoader in the activity's lifecycleScope with the same lists and maps.
 */
package app.backdrops

import androidx.lifecycle.lifecycleScope
import com.synolix.nnland.ui.categories.CategoriesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CategoriesLoader(activity: CategoriesActivity) {
            // The four IO blocks run one after another, each suspending the caller until its
            // result is ready, so the slides are built only after all four loads finish.
            val recentVod = withContext(Dispatchers.IO) {
                app.backdrops.RecentVodLoader(activity)
            }
            val recentShows = withContext(Dispatchers.IO) {
                app.backdrops.SeriesWithCoverLoader(activity).load()
            }
            val vodBackdrops = withContext(Dispatchers.IO) {
                app.backdrops.VodBackdropsLoader(activity)
            }
            val seriesBackdrops = withContext(Dispatchers.IO) {
                app.backdrops.SeriesBackdropLoader(activity).load().toMutableMap()
            }

            val vodSlides = CategoriesActivity.buildSlides(
                activity,
                recentVod.map { it.streamId to it.streamIcon },
                vodBackdrops
            )
            activity.vodObserver = CategoriesLifecycleObserver(
                activity.binding.vodCard.thumbnail,
                activity.binding.vodCard.placeholder,
                activity.binding.vodCard.emptyView,
                vodSlides,
                activity.lifecycle
            ).also { it.start() }

            val seriesSlides = CategoriesActivity.buildSlides(
                activity,
                recentShows.map { it.seriesId to it.cover },
                seriesBackdrops
            )
            activity.seriesObserver = CategoriesLifecycleObserver(
                activity.binding.seriesCard.thumbnail,
                activity.binding.seriesCard.placeholder,
                activity.binding.seriesCard.emptyView,
                seriesSlides,
                activity.lifecycle
            ).also { it.start() }

            // Not joined, so this function returns before the load ends; the job is cancelled with
            // the activity's lifecycle scope.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                app.backdrops.BackdropLoader(
                    activity, recentVod, vodBackdrops, recentShows, seriesBackdrops
                ).load()
            }
}
