/*
 * Searches for people matching the query, keeps those whose trimmed, ASCII-folded name equals the
 * folded query, and takes the most popular one. It then fetches that person's credits and gathers
 * movie titles and TV names, including original ones, into two sets. Each set becomes a filter
 * that is checked against library movies or series once hidden ids are dropped. Timings and counts
 * are logged, and any failure or no-match returns two empty lists.
 */
package app.contentlist

import app.catalog.TitleNormalizer
import app.catalog.TurkishText
import app.logging.LogHolder
import kotlinx.coroutines.CancellationException

/**
 * Cast/crew search: finds the person whose normalized name matches the query,
 * loads their credits and matches them against the movie and series library.
 */
internal class PersonCreditsLoader(private val query: String, private val repository: ContentListViewModel, private val language: String) {
    /**
     * Returns matching movies first and series second. Every failure or no-match path returns two
     * empty lists; a cancellation is rethrown.
     */
    suspend fun load(): Pair<List<LibraryItem.Movie>, List<LibraryItem.Series>> {
        // Start time for netTime, which covers only the person search and the credits request.
        val overallTime = System.currentTimeMillis()
        val emptyResult = emptyList<LibraryItem.Movie>() to emptyList<LibraryItem.Series>()
        
        // runCatching also catches CancellationException, so onFailure rethrows it to keep
        // coroutine cancellation working; any other failure becomes null and returns the empty
        // pair.
        val results = runCatching {
            repository.tmdbApi.searchPerson(language, query, includeAdult = false).results
        }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: return emptyResult
        
        // Pick the person whose normalized name matches the normalized query;
        // among several matches the most popular one wins.
        val normalizedQuery = TurkishText.foldToAscii(query.trim())
        // This is exact equality after folding, so a result whose name only contains the query is
        // not a candidate.
        val candidates = results.filter { person ->
            (person.name?.trim()?.let { TurkishText.foldToAscii(it) } ?: "") == normalizedQuery
        }
        // A null popularity counts as 0.0, so between candidates at 3.2 and null the 3.2 one is
        // chosen; on a tie maxByOrNull keeps the first.
        val person = candidates.maxByOrNull { it.popularity ?: 0.0 } ?: run {
            // The no-match log records only the query and how many results came back.
            LogHolder.log(query, results.size)
            return emptyResult
        }
        
        LogHolder.log(query, results.size, candidates.size, person.id, person.name, person.popularity ?: 0.0)

        val credits = runCatching {
            repository.tmdbApi.getPersonCredits(personId = person.id, language = language)
        }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: return emptyResult
        
        val netTime = System.currentTimeMillis() - overallTime
        
        // Both sets are built from cast and crew together: one for movie credits, one for TV credits.
        val castTmdbIds = (credits.cast + credits.crew).asSequence()
            .filter { credit -> credit.mediaType == "movie" }
            .flatMap { credit -> listOfNotNull(credit.title, credit.originalTitle) }
            .filter { title -> title.isNotBlank() }
            .toSet()
        // TV credits carry name and originalName instead of title, so this set is read from
        // different fields than the movie set.
        val crewTmdbIds = (credits.cast + credits.crew).asSequence()
            .filter { credit -> credit.mediaType == "tv" }
            .flatMap { credit -> listOfNotNull(credit.name, credit.originalName) }
            .filter { title -> title.isNotBlank() }
            .toSet()
        
        val castFilter = TitleNormalizer.buildFilter(castTmdbIds)
        val crewFilter = TitleNormalizer.buildFilter(crewTmdbIds)
        
        val dbTime = System.currentTimeMillis()
        // When a filter's priority() is 0, its library list is never loaded, and that side of the
        // result stays empty.
        val filteredDbCastTitles = if (castFilter.priority() != 0) repository.titleIndex.loadCastTitles() else emptyList()
        val filteredDbCrewTitles = if (crewFilter.priority() != 0) repository.titleIndex.loadCrewTitles() else emptyList()
        
        // Hidden ids are compared against each item's stableKey below.
        val hiddenVodIds = repository.adultFilter.getVodHiddenIds()
        val hiddenSeriesIds = repository.adultFilter.getSeriesHiddenIds()
        val dbTimeComplete = System.currentTimeMillis() - dbTime
        
        val matchTime = System.currentTimeMillis()
        // Because the sequence is lazy, take(60) stops filtering once 60 matches are found in load
        // order; only those 60 are then sorted by name.
        val castItems = if (filteredDbCastTitles.isNotEmpty()) {
            filteredDbCastTitles.asSequence()
                .filter { item -> !hiddenVodIds.contains(item.stableKey) }
                .filter { item -> castFilter.lookup(item, isMovie = true) != null }
                .take(60)
                .sortedBy { item -> item.name }
                .toList()
        } else emptyList()
        
        // Series go through the same steps, with hidden series ids and isMovie = false.
        val crewItems = if (filteredDbCrewTitles.isNotEmpty()) {
            filteredDbCrewTitles.asSequence()
                .filter { series -> !hiddenSeriesIds.contains(series.stableKey) }
                .filter { series -> crewFilter.lookup(series, isMovie = false) != null }
                .take(60)
                .sortedBy { series -> series.name }
                .toList()
        } else emptyList()
        
        val matchTimeComp = System.currentTimeMillis() - matchTime
        
        LogHolder.log(
            query, person.id, 
            netTime, dbTimeComplete, matchTimeComp,
            castItems.size, filteredDbCastTitles.size, crewItems.size, filteredDbCrewTitles.size,
            castFilter.priority(), castTmdbIds.size,
            crewFilter.priority(), crewTmdbIds.size
        )
        // Movies come first and series second.
        return castItems to crewItems
    }
}
