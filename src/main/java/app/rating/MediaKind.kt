package app.rating

/** What a TMDB lookup searches: a series (TMDB "tv") or a movie. */
enum class MediaKind { Tv, Movie }
