/*
 * Forwards a series id and its display fields, unchanged and in the same order, to
 * SeriesDetailActivity.start.
 */
package app.seriesdetail

import android.content.Context
import com.synolix.nnland.ui.seriesdetail.SeriesDetailActivity

/** The browse screen's way into a series' detail screen. */
object SeriesDetailLauncher {
    /**
     * Lets Java callers write SeriesDetailLauncher.start(...) without going through INSTANCE.
     */
    @JvmStatic
    fun start(
        context: Context, seriesId: Int, name: String?, cover: String?, plot: String?, cast: String?,
        director: String?, genre: String?, releaseDate: String?, rating: String?,
    ) {
        SeriesDetailActivity.start(context, seriesId, name, cover, plot, cast, director, genre, releaseDate, rating)
    }
}
