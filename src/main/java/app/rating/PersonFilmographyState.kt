package app.rating

import app.browse.FavoriteItem

/** The person's name and the movies and series of the local library they appear in. */
data class PersonFilmographyState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val name: String? = null,
    @JvmField val movies: List<FavoriteItem> = emptyList(),
    @JvmField val series: List<FavoriteItem> = emptyList(),
) {
    companion object {
        /** No person id: nothing to load, so the screen shows its empty text. */
        @JvmStatic
        fun forMissingPerson(state: PersonFilmographyState): PersonFilmographyState =
            state.copy(isLoading = false, movies = emptyList(), series = emptyList())
    }
}
