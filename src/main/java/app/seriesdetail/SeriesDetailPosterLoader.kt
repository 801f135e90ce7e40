package app.seriesdetail

import androidx.lifecycle.lifecycleScope
import com.synolix.nnland.data.remote.dto.SeriesInfoDto
import com.synolix.nnland.ui.seriesdetail.SeriesDetailActivity
import kotlinx.coroutines.launch

/** Resolves the series on TMDB (logo, then cast) once its panel info is known. */
fun loadSeriesPoster(activity: SeriesDetailActivity, info: SeriesInfoDto) {
    // Every state emission renders; the lookup runs once per screen.
    if (activity.posterRequested) return
    activity.posterRequested = true
    val tmdbId = info.tmdbId?.toIntOrNull() ?: 0
    val title = info.name ?: activity.intent.getStringExtra("name")
    activity.lifecycleScope.launch {
        runCatching { SeriesDetailActivity.loadSeriesInfo(activity, tmdbId, title) }
        runCatching { SeriesDetailActivity.loadCast(activity, tmdbId, title) }
    }
}

/**
 * The render's coroutine block for the same job (CatchUpEventHandler launches it for each state
 * carrying series info; the lookup itself runs once per screen).
 */
class SeriesDetailPosterLoader(
    private val activity: SeriesDetailActivity,
    private val info: SeriesInfoDto,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadSeriesPoster(activity, info)
}
