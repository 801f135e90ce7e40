package app.player

import android.view.View
import com.synolix.nnland.ui.player.PlayerActivity
import media.RatingType

/** Looks up the poster by series title and year, then shows the episode plot. */
suspend fun PlayerActivity.loadSeriesTitle(seriesId: Int) {
    // Non-positive ids or failed queries leave series null, so the stream name becomes the title.
    val series = if (seriesId > 0) {
        runCatching { seriesDao.getByIds(listOf(seriesId)).firstOrNull() }.getOrNull()
    } else null
    val title = series?.name ?: streamName

    var releaseYear: Int? = null
    // Year taken from the series release date
    val seriesRelDate = series?.releaseDate
    if (!seriesRelDate.isNullOrBlank()) {
        // E.g. "2014-09-01" gives 2014; dates without a 19xx or 20xx year leave it null.
        releaseYear = Regex("(19|20)\\d{2}").find(seriesRelDate)?.value?.toIntOrNull()
    }

    loadPoster(RatingType.TV, 0, title, releaseYear)

    // Fetch the episode plot
    if (seriesId > 0) {
        val desc = runCatching {
            fetchEpisodePlot(seriesId, streamId)
        }.getOrNull()
        if (!desc.isNullOrBlank()) {
            binding.tvPlot.setText(desc)
            binding.tvPlot.visibility = View.VISIBLE
        }
    }
}
