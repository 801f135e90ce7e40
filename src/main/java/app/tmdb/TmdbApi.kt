package app.tmdb

/** The rating code's name for the TMDB client. */
typealias TmdbApi = api.TmdbApi
