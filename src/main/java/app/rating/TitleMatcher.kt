/*
 * Turns a raw catalog name into a TMDB id and logo URL. findTmdbMatch first picks a bracketed or
 * parenthesized segment of meta, or cleans the whole of meta with cleanTitle. It then searches
 * with a list of ever-looser queries and uses findBestMatch to pick a result from each response.
 * Once it has an id, it calls getLogoUrl to choose a logo by language. resolveLanguage and
 * parseYear are helpers for callers supplying langCode and year. The object holds no state, and
 * any failure other than cancellation is logged and turns into an empty result.
 */
package app.rating

import android.os.Build
import com.synolix.nnland.data.remote.dto.TmdbSearchResult
import logging.Logger
import api.TmdbApi
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale
import kotlinx.coroutines.CancellationException

object TitleMatcher {

    /**
     * An explicit code keeps only its primary subtag, lowercased, so "pt-BR" becomes "pt". A null,
     * blank or "system" code falls through to the locale lookup.
     */
    fun resolveLanguage(langCode: String?): String {
        val code = langCode
        if (!code.isNullOrBlank() && code != "system") {
            return code.substringBefore('-').lowercase(Locale.US)
        }
        
        // Follow the application locales, else the system locale
        val appLocales = AppCompatDelegate.getApplicationLocales()
        // Uses the first application locale if one is set, otherwise the default locale's
        // language.
        val systemLang = (appLocales.takeUnless { it.isEmpty }?.get(0) ?: Locale.getDefault()).language
        
        return systemLang.lowercase(Locale.US).ifBlank { "" }
    }

    /**
     * Scores each result by how many title words of three or more characters appear in its joined
     * names, and maxBy keeps the first result among ties. "the dark knight" scores 3 against a
     * result containing all three words. Results with id 0 or below are dropped, and an empty list
     * gives null. No long words, or a best score of 0, gives the first valid result.
     */
    fun findBestMatch(cleanTitle: String, results: List<TmdbSearchResult>): TmdbSearchResult? {
        val validResults = results.filter { it.id > 0 }
        if (validResults.isEmpty()) return null

        val targetWords = cleanTitle.lowercase(Locale.US)
            .split(' ')
            .filter { it.length >= 3 }
            .toSet()
            
        if (targetWords.isEmpty()) return validResults.firstOrNull()
        
        return validResults.map { result ->
            val resultStr = listOf(
                result.name,
                result.title,
                result.originalName,
                result.originalTitle
            ).joinToString(" ").lowercase(Locale.US)
            
            // This is a substring test, so "dark" also counts inside "darkness".
            val score = targetWords.count { resultStr.contains(it) }
            result to score
        }.maxBy { it.second }
            .let { (best, score) -> if (score == 0) validResults.firstOrNull() else best }
    }

    /**
     * Order matters: tags are cut here while their brackets still exist, because the symbol strip
     * further down would delete only the brackets and keep the contents. "TR: Dune [4K] (2021)"
     * loses "[4K]", then "(2021)", then the "TR: " prefix, and trims to "Dune".
     */
    fun cleanTitle(name: String): String {
        var cleaned = name
        // Bracketed tags "[HD]", parenthesized notes "(2015)", "|TR|" groups, a "TR:" / "EN -" prefix
        cleaned = cleaned.replace(Regex("""\[[^\]]*]"""), " ")
        cleaned = cleaned.replace(Regex("""\([^)]*\)"""), " ")
        cleaned = cleaned.replace(Regex("""\|[^|]*\|"""), " ")
        // Only at the start: two or three uppercase letters, then a colon, pipe or hyphen, then
        // whitespace.
        cleaned = cleaned.replace(Regex("""^\s*\p{Lu}{2,3}\s*[:|-]\s+"""), " ")

        cleaned = cleaned.replace(Regex("""(?i)\bmulti[\s.\-_]*\w+\.??"""), " ")
        cleaned = cleaned.replace(Regex("(?i)\\b(subt|subbed|subs|subtitle[ds]?|dubbed|dub|dublaj|altyazi|altyazili|alt[\\s-]yazili|original|native|orijinal|orig)\\.??\\b"), " ")

        // Apostrophes go, years and quality tags become spaces, symbols go, dots and underscores
        // between words become spaces
        cleaned = cleaned.replace(Regex("['’`]"), "")
        // Apostrophes were dropped just before this, so "Don't" becomes "Dont" instead of
        // splitting into two words.
        cleaned = cleaned.replace(Regex("""\b(19|20)\d{2}\b"""), " ")
        cleaned = cleaned.replace(Regex("""(?i)\b(\d{3,4}p|[248]k|uhd|fhd|hd|sd|hdr|hevc|[hx]\.?26[45]|web-?dl|webrip|bluray|brrip|dvdrip|hdtv)\b"""), " ")
        // Keeps letters, digits, whitespace and . , : & ! ? _ -; the next line turns runs of dots
        // and underscores into single spaces.
        cleaned = cleaned.replace(Regex("""[^\p{L}\p{N}\s.,:&!?_-]"""), "")
        cleaned = cleaned.replace(Regex("[._]+"), " ")

        cleaned = cleaned.replace(Regex("(?i)\\b(vip|new|free|exclusive|exclu|premiere|hot|live)\\b"), " ")
        // Season/episode markers, then separators left dangling at either end
        cleaned = cleaned.replace(Regex("""(?i)\b(s\d{1,2}(e\d{1,3})?|season\s*\d+|sezon\s*\d+)\b"""), " ")
        // Removals can leave separators at the ends, as in "Dune - ", so those are turned into
        // spaces before the trim.
        cleaned = cleaned.replace(Regex("""^[\s,:&-]+|[\s,:&-]+$"""), " ")
        cleaned = cleaned.trim()

        cleaned = cleaned.replace(Regex("""\s+"""), " ")

        return cleaned
    }

    /**
     * Finds the first whole-word year from 1900 to 2099, so "Dune 2021 4K" gives 2021, while
     * "12021" gives null.
     */
    fun parseYear(meta: String?): Int? {
        if (meta.isNullOrBlank()) return null
        return Regex("""\b(19|20)\d{2}\b""").find(meta)?.value?.toIntOrNull()
    }

    suspend fun findTmdbMatch(
        api: TmdbApi,
        kind: MediaKind,
        meta: String,
        year: Int?,
        langCode: String,
        name: String
    ): Pair<Int, String?> {
        val trimmedName = name.trim().ifBlank { "" }
        // A blank name or meta returns 0 to null without any api call; name is passed unchanged to
        // every api call.
        if (trimmedName.isBlank() || meta.isBlank()) return 0 to null

        // Prefer the first matching segment that is not a language or quality pack
        // A bracketed or parenthesized part, e.g. the original title in "Çöl Gezegeni (Dune)"
        val segmentRegex = Regex("""[\[(]([^\[\]()]+)[\])]""")
        var extractedTitle: String? = null
        // The first acceptable segment wins. "Çöl Gezegeni (Dune)" yields "Dune", while in "[TR]
        // Dune (2021)" both segments are rejected, so the whole meta is cleaned.
        for (match in segmentRegex.findAll(meta)) {
            val content = match.groupValues[1].trim()
            // Skip segments that are language or quality packs, years, season marks or bare
            // language codes like "TR"
            val isExcluded = content.contains(Regex("""(?i)\b(19|20)\d{2}\b|\bs\d{1,2}(e\d{1,3})?\b|\b(season|sezon)\b|^\s*\p{L}{2,3}\s*$"""))
            val isLangPack = content.matches(Regex("""(?i)\s*(multi[\s.-]*(lang|subt|sub|dub|audio)\w*|original|native|orijinal|hd|fhd|uhd|4k|2k|1080p|720p|sd)\s*\.??\s*"""))
            // A candidate needs at least two letters in a row.
            val isCandidate = content.contains(Regex("""\p{L}{2,}"""))
            if (isCandidate && !isExcluded && !isLangPack) {
                extractedTitle = cleanTitle(content)
                break
            }
        }

        val baseTitle = extractedTitle ?: cleanTitle(meta)
        if (baseTitle.isBlank()) return 0 to null

        return runCatching {
            // Progressively prepare candidate queries
            val queries = mutableListOf<Pair<String, Int?>>()
            // For "The Dark Knight Rises" with year 2012, the queries are the full title with
            // 2012, then without a year, then "The Dark Knight" and "The Dark". A two-word title
            // gets no prefixes.
            queries.add(baseTitle to year)
            if (year != null) {
                queries.add(baseTitle to null) // Fallback without year
            }

            // Prefix query fallback
            val words = baseTitle.split(' ').filter { it.isNotBlank() }
            for (i in (words.size - 1) downTo 2) {
                val prefix = words.take(i).joinToString(" ")
                if (prefix != baseTitle) {
                    queries.add(prefix to null)
                }
            }

            var firstMatch: TmdbSearchResult? = null
            var successfulQuery = ""

            // Runs one search per query, in order. findBestMatch returns null only when a response
            // has no result with a positive id, so the loop stops at the first response that has
            // one.
            for ((query, y) in queries) {
                val resp = when (kind) {
                    MediaKind.Tv -> api.searchTv(trimmedName, query, y, false)
                    MediaKind.Movie -> api.searchMovie(trimmedName, query, y, false)
                }
                val match = findBestMatch(query, resp.results)
                if (match != null) {
                    firstMatch = match
                    successfulQuery = query
                    break
                }
            }

            // This label leaves only the runCatching lambda, so the failure handling below still
            // applies.
            if (firstMatch == null) return@runCatching 0 to null
            val id = firstMatch.id
            Logger.debug(successfulQuery, kind, id)

            val logoUrl = getLogoUrl(api, kind, id, langCode, trimmedName)
            id to logoUrl
        }.onFailure {
            // Cancellation is rethrown so runCatching does not swallow coroutine cancellation; any
            // other error is logged and becomes 0 to null.
            if (it is CancellationException) throw it
            Logger.warn(kind, meta)
        }.getOrDefault(0 to null)
    }

    /**
     * A match for a title whose kind may be unknown (the player's poster lookup): without a kind
     * there is nothing to search.
     */
    @JvmName("findTmdbMatchOfKind")
    suspend fun findTmdbMatch(
        api: TmdbApi,
        kind: MediaKind?,
        meta: String,
        year: Int?,
        langCode: String,
        name: String
    ): Pair<Int, String?> = if (kind == null) 0 to null else findTmdbMatch(api, kind, meta, year, langCode, name)

    /**
     * Chooses a logo in this order: one tagged with langCode, then "en", then one with no language
     * tag, then the first logo. With langCode "tr" and logos tagged "en" and "tr", the "tr" logo
     * wins.
     */
    suspend fun getLogoUrl(
        api: TmdbApi,
        kind: MediaKind,
        id: Int,
        langCode: String,
        name: String
    ): String? {
        val trimmedName = name.trim().ifBlank { "" }
        if (trimmedName.isBlank() || id <= 0) return null

        return runCatching {
            val imagesResp = when (kind) {
                MediaKind.Tv -> api.tvImages(id, trimmedName)
                MediaKind.Movie -> api.movieImages(id, trimmedName)
            }

            val logos = imagesResp.logos
            // runCatching is inline, so this return leaves getLogoUrl directly with null.
            if (logos.isEmpty()) return null

            val userLang = langCode.lowercase(Locale.US)
            // Try User's Language
            var bestLogo = logos.firstOrNull { it.iso6391.equals(userLang, ignoreCase = true) }

            // Try the second preferred language
            if (bestLogo == null) {
                bestLogo = logos.firstOrNull { it.iso6391.equals("en", ignoreCase = true) }
            }

            // Try Language-neutral
            if (bestLogo == null) {
                bestLogo = logos.firstOrNull { it.iso6391.isNullOrBlank() }
            }

            // Fallback to first
            if (bestLogo == null) {
                bestLogo = logos.firstOrNull()
            }

            bestLogo?.let { "https://image.tmdb.org/t/p/w500${it.filePath}" }
        }.onFailure {
            // Cancellation is rethrown here too; other errors are logged with kind and id, and
            // getOrNull yields null.
            if (it is CancellationException) throw it
            Logger.warn(kind, id)
        }.getOrNull()
    }
}
