/*
 * Maps TMDb age-rating strings from many countries onto a Certification label and AgeGroup, and
 * fetches such a rating for one title. Both fetch functions follow the same path: call the API,
 * pair each result with its country code, reorder the pairs with prioritizeByCountry, and convert
 * the first usable rating with toCertification. A blank media type, a non-positive id or a failed
 * call yields null.
 */
package app.rating

import app.tmdb.TmdbApi

/**
 * TMDb release-dates / content-ratings üzerinden yaş sınıflandırması.
 */
object CertificationResolver {

    /**
     * Fixed fallback order tried after the preferred country. WatchProviderFetcher also uses it
     * when ordering regions.
     */
    val PRIORITY_COUNTRIES = listOf("TR", "US", "GB", "DE", "FR")

    /**
     * Returns the preferred country first, then PRIORITY_COUNTRIES, then the rest in input order,
     * with each code at most once. For example, preferred "de" with [US, JP, DE] gives [DE, US,
     * JP].
     */
    fun <T> prioritizeByCountry(preferred: String?, list: List<Pair<String, T>>): List<Pair<String, T>> {
        if (list.isEmpty()) return list
        // For a repeated code, associateBy keeps the last pair, so the preferred and priority
        // slots take the last occurrence. The final loop keeps the first occurrence of any code
        // not yet used.
        val map = list.associateBy { it.first }
        val out = mutableListOf<Pair<String, T>>()
        val used = HashSet<String>()
        val start = preferred?.uppercase()
        listOfNotNull(start).forEach { c ->
            map[c]?.takeIf { used.add(c) }?.let { out.add(it) }
        }
        PRIORITY_COUNTRIES.forEach { c ->
            map[c]?.takeIf { used.add(c) }?.let { out.add(it) }
        }
        list.forEach { pair ->
            if (used.add(pair.first)) out.add(pair)
        }
        return out
    }

    fun toCertification(raw: String): Certification {
        val u = raw.uppercase()
        return when {
            // Branch order matters because matchesAny also accepts prefixes. R18 is tested before
            // R, and PG-13 before PG, so "PG-13" becomes label PG-13 in TEEN rather than PG in
            // KIDS.
            u.matchesAny("18+", "18", "NC-17", "R18", "X", "AO") ->
                Certification("18+", AgeGroup.ADULT)
            u.matchesAny("16+", "16", "R", "M", "MA", "TV-MA") ->
                Certification("16+", AgeGroup.MATURE)
            u.matchesAny("13+", "13", "PG-13", "12+", "12", "TV-14", "TV-13", "15", "FSK 12", "FSK 16") ->
                Certification(
                    when {
                        u.contains("PG-13") -> "PG-13"
                        u.contains("TV-14") -> "TV-14"
                        u.contains("TV-13") -> "13+"
                        u == "15" -> "15+"
                        u.contains("FSK 16") -> "16+"
                        else -> "13+"
                    },
                    AgeGroup.TEEN
                )
            u.matchesAny("7+", "7", "PG", "TV-PG", "TV-Y7", "U", "6+", "6") ->
                Certification(
                    when {
                        u.contains("PG") -> "PG"
                        u.contains("TV-Y7") -> "7+"
                        u == "U" -> "U"
                        else -> "7+"
                    },
                    AgeGroup.KIDS
                )
            u.matchesAny("G", "TV-G", "TV-Y", "0+", "ALL", "GENEL", "L") ->
                Certification("G", AgeGroup.GENERAL)
            else -> Certification(raw.take(6), AgeGroup.TEEN)
        }
    }

    /** The certification of one TMDB release-date entry (its certification text). */
    fun toCertification(entry: com.synolix.nnland.data.remote.dto.TmdbReleaseDateEntry): Certification =
        toCertification(entry.certification.orEmpty().trim())

    // Tam eşleşme, önek veya boşlukla ayrılmış bir parça olarak geçen kod
    private fun String.matchesAny(vararg codes: String): Boolean =
        codes.any { c ->
            this == c || startsWith(c) || contains(" $c") || contains("$c ")
        }

    suspend fun fetchReleaseDateCertification(
        api: TmdbApi,
        id: Int,
        mediaType: String,
        preferredCountry: String?
    ): Certification? {
        if (mediaType.isBlank() || id <= 0) return null
        // Any exception becomes null, so callers cannot tell a failed request from a title with no
        // rating.
        val root = runCatching { api.releaseDates(id, mediaType) }.getOrNull() ?: return null
        val pairs = root.results.map { it.country to it }
        for ((_, country) in prioritizeByCountry(preferredCountry, pairs)) {
            // Takes the first non-blank release entry of the current country without trimming it.
            // A country whose entries are all blank is skipped.
            val rating = country.releaseDates
                .firstNotNullOfOrNull { raw ->
                    raw.takeIf { it.isNotBlank() }
                } ?: continue
            return toCertification(rating)
        }
        return null
    }

    suspend fun fetchContentRatingCertification(
        api: TmdbApi,
        id: Int,
        mediaType: String,
        preferredCountry: String?
    ): Certification? {
        if (mediaType.isBlank() || id <= 0) return null
        val root = runCatching { api.contentRatings(id, mediaType) }.getOrNull() ?: return null
        val pairs = root.results.map { it.country to it }
        for ((_, entry) in prioritizeByCountry(preferredCountry, pairs)) {
            // Ratings are trimmed here, and a blank one moves the loop on to the next country.
            val raw = entry.rating?.trim().orEmpty()
            if (raw.isEmpty()) continue
            return toCertification(raw)
        }
        return null
    }
}
