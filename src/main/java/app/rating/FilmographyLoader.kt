/*
 * Fetches one person's TMDB credits in the chosen language and splits them into sets of movie
 * titles and series titles. It then matches the local VOD and series libraries against those
 * titles by normalized name. Each library is read whole on the IO dispatcher, then filtered,
 * capped at 60, sorted by name and wrapped as rows. The result goes into the view model's state;
 * on a failure, loading is only switched off.
 */
package app.rating

import app.browse.SeriesItemRow
import app.browse.VodItem
import app.catalog.TitleNormalizer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import rating.PersonFilmographyViewModel

/**
 * Loads the TMDB credits of one person and keeps the movies and series of the local library whose
 * names match them (the catalog's title filter: year, language and quality noise dropped).
 */
class FilmographyLoader(private val model: PersonFilmographyViewModel, private val tmdbId: Int) : suspend (CoroutineScope) -> Unit {
    /** The filmography screen launches the loader itself as the coroutine's block. */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            val language = TitleMatcher.resolveLanguage(model.prefs.getSetting("settings.language"))
            val credits = model.tmdbApi.getPersonCredits(tmdbId, language)
            // Cast and crew are merged, so a title the person both acted in and worked on yields
            // its names twice; the toSet calls drop the duplicates.
            val all = credits.cast + credits.crew
            val movieTitles = all.filter { it.mediaType == "movie" }
                .flatMap { listOfNotNull(it.title, it.originalTitle) }.filter { it.isNotBlank() }.toSet()
            val tvTitles = all.filter { it.mediaType == "tv" }
                .flatMap { listOfNotNull(it.name, it.originalName) }.filter { it.isNotBlank() }.toSet()
            val movieFilter = TitleNormalizer.buildFilter(movieTitles)
            val tvFilter = TitleNormalizer.buildFilter(tvTitles)
            val movies = withContext(Dispatchers.IO) {
                // When the filter's priority() is 0, the library is not read at all and the movie
                // list stays empty.
                if (movieFilter.priority() == 0) emptyList() else model.vodStreamDao.searchByName("%", Int.MAX_VALUE)
            }.filter { movieFilter.matches(TitleNormalizer.normalizeTitle(it.name)) }.take(60).sortedBy { it.name }.map { VodItem(it, false) }
            val series = withContext(Dispatchers.IO) {
                if (tvFilter.priority() == 0) emptyList() else model.seriesItemDao.searchByName("%", Int.MAX_VALUE)
            }.filter { tvFilter.matches(TitleNormalizer.normalizeTitle(it.name)) }.take(60).sortedBy { it.name }.map { SeriesItemRow(it, false) }
            model.state.update { it.copy(isLoading = false, movies = movies, series = series) }
        } catch (e: CancellationException) {
            // Rethrown so the coroutine's cancellation propagates instead of being handled as a
            // failed load.
            throw e
        } catch (e: Throwable) {
            // Any other failure only clears loading; movies and series keep whatever they held
            // before.
            model.state.update { it.copy(isLoading = false) }
        }
    }
}
