package app.rating

/** The poster lookup's name for the media kind. */
typealias MediaItem = MediaKind

/** The movie detail screen's name for the media kind. */
object VodType {
    @JvmField val MOVIE = MediaKind.Movie
    @JvmField val TV = MediaKind.Tv
}
