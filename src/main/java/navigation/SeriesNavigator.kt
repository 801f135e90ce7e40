/*
 * Forwards a series' details unchanged and in the same order to SeriesDetailActivity.start; each
 * text argument may be null, and the rating stays text.
 */
package navigation

import android.content.Context
import com.synolix.nnland.ui.seriesdetail.SeriesDetailActivity

/** The filmography screen's way into a series' detail screen. */
object SeriesNavigator {
    @JvmStatic
    fun openSeries(
        context: Context, seriesId: Int, name: String?, cover: String?, plot: String?, cast: String?,
        director: String?, genre: String?, releaseDate: String?, rating: String?,
    ) {
        SeriesDetailActivity.start(context, seriesId, name, cover, plot, cast, director, genre, releaseDate, rating)
    }
}
