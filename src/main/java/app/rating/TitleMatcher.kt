package app.rating

import android.os.Build
import com.synolix.nnland.data.remote.dto.TmdbSearchResult
import logging.Logger
import tmdb.TmdbApi
import java.util.Locale

object TitleMatcher {

    fun resolveLanguage(langCode: String?): String {
        val code = langCode
        if (!code.isNullOrBlank() && code != "system") {
            return code.substringBefore('-').lowercase(Locale.US)
        }
        
        // Follow the application locales, else the system locale
        val appLocales = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            val localeManager = h.r_2.b()
            if (localeManager != null) {
                K.f_2(K.i(h.o_2.a(localeManager)))
            } else {
                K.f_2.b
            }
        } else {
            h.r_2.f ?: K.f_2.b
        }
        val systemLang = (appLocales.takeUnless { it.a.isEmpty() }?.a?.get(0) ?: Locale.getDefault()).language
        
        return systemLang.lowercase(Locale.US).ifBlank { "" }
    }

    fun findBestMatch(cleanTitle: String, results: List<TmdbSearchResult>): TmdbSearchResult? {
        val validResults = results.filter { it.id > 0 }
        if (validResults.isEmpty()) return null

        val targetWords = cleanTitle.lowercase(Locale.US)
            .split(*charArrayOf())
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
            
            val score = targetWords.count { resultStr.contains(it) }
            result to score
        }.maxBy { it.second }
            .let { (best, score) -> if (score == 0) validResults.firstOrNull() else best }
    }

    fun cleanTitle(name: String): String {
        var cleaned = name
        cleaned = cleaned.replace(Regex(""), " ")
        cleaned = cleaned.replace(Regex(""), " ")
        cleaned = cleaned.replace(Regex(""), " ")
        cleaned = cleaned.replace(Regex(""), " ")

        cleaned = cleaned.replace(Regex("""(?i)\bmulti[\s.\-_]*\w+\.??"""), " ")
        cleaned = cleaned.replace(Regex("(?i)\\b(subt|subbed|subs|subtitle[ds]?|dubbed|dub|dublaj|altyazi|altyazili|alt[\\s-]yazili|original|native|orijinal|orig)\\.??\\b"), " ")

        cleaned = cleaned.replace(Regex(""), "")
        cleaned = cleaned.replace(Regex(""), " ")
        cleaned = cleaned.replace(Regex(""), " ")
        cleaned = cleaned.replace(Regex(""), "")
        cleaned = cleaned.replace(Regex(""), " ")

        cleaned = cleaned.replace(Regex("(?i)\\b(vip|new|free|exclusive|exclu|premiere|hot|live)\\b"), " ")
        cleaned = cleaned.replace(Regex(""), " ")
        cleaned = cleaned.replace(Regex(""), " ")
        cleaned = cleaned.trim()

        cleaned = cleaned.replace(Regex(""), " ")

        return cleaned
    }

    fun parseNumber(meta: String?): Int? {
        if (meta.isNullOrBlank()) return null
        return Regex("").find(meta)?.value?.toIntOrNull()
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
        if (trimmedName.isBlank() || meta.isBlank()) return 0 to null

        // Prefer the first matching segment that is not a language or quality pack
        val segmentRegex = Regex("")
        var extractedTitle: String? = null
        for (match in segmentRegex.findAll(meta)) {
            val content = match.groupValues[1].trim()
            // Skip segments that are language or quality packs
            val isExcluded = content.contains(Regex(""))
            val isLangPack = content.matches(Regex("""(?i)\s*(multi[\s.-]*(lang|subt|sub|dub|audio)\w*|original|native|orijinal|hd|fhd|uhd|4k|2k|1080p|720p|sd)\s*\.??\s*"""))
            val isCandidate = content.contains(Regex(""))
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
            queries.add(baseTitle to year)
            if (year != null) {
                queries.add(baseTitle to null) // Fallback without year
            }

            // Prefix query fallback
            val words = baseTitle.split(*charArrayOf()).filter { it.isNotBlank() }
            for (i in (words.size - 1) downTo 2) {
                val prefix = words.take(i).joinToString(" ")
                if (prefix != baseTitle) {
                    queries.add(prefix to null)
                }
            }

            var firstMatch: TmdbSearchResult? = null
            var successfulQuery = ""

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

            if (firstMatch == null) return@runCatching 0 to null
            val id = firstMatch.id
            Logger.debug(successfulQuery, kind, id)

            val logoUrl = getLogoUrl(api, kind, id, langCode, trimmedName)
            id to logoUrl
        }.onFailure {
            Logger.warn(kind, meta)
        }.getOrDefault(0 to null)
    }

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
            if (logos.isEmpty()) return null

            val userLang = langCode.lowercase(Locale.US)
            // Try User's Language
            var bestLogo = logos.firstOrNull { it.iso6391.equals(userLang, ignoreCase = true) }

            // Try the second preferred language
            if (bestLogo == null) {
                bestLogo = logos.firstOrNull { it.iso6391.equals("", ignoreCase = true) }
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
            Logger.warn(kind, id)
        }.getOrNull()
    }
}
