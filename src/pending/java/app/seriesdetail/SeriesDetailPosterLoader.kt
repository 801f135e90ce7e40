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
