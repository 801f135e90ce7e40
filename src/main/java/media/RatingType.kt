package media

import app.rating.MediaKind

/** The player's name for the TMDB media kind (TV series or movie). */
object RatingType {
    @JvmField val TV = MediaKind.Tv
    @JvmField val MOVIE = MediaKind.Movie
}
