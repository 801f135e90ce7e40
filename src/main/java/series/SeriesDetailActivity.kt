package series

import android.content.Context

/**
 * The search screen's way into the series detail: the same extras as every other caller
 * (com.synolix.nnland.ui.seriesdetail.SeriesDetailActivity.start); the search row hands the
 * series' 5-point rating, which goes on as text.
 */
object SeriesDetailActivity {
    @JvmStatic
    fun start(
        context: Context, seriesId: Int, name: String?, cover: String?, plot: String?, cast: String?,
        director: String?, genre: String?, releaseDate: String?, rating5: Double?,
    ) {
        com.synolix.nnland.ui.seriesdetail.SeriesDetailActivity.start(
            context, seriesId, name, cover, plot, cast, director, genre, releaseDate, rating5?.toString()
        )
    }
}
