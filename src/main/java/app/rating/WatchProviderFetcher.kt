/*
 * Picks the streaming providers for one title from TMDb, trying the given region first and then
 * the country order shared with CertificationResolver.
 */
package app.rating

import com.synolix.nnland.data.remote.dto.TmdbProvider
import app.tmdb.TmdbApi

/**
 * TMDb Watch Providers — öncelikli bölgenin flatrate, yoksa free, yoksa ads sağlayıcıları.
 */
object WatchProviderFetcher {

    suspend fun fetchWatchProviders(
        api: TmdbApi,
        id: Int,
        mediaType: String,
        isMovie: Boolean,
        region: String
    ): List<TmdbProvider>? {
        if (mediaType.isBlank() || id <= 0) return null
        val root = runCatching {
            if (isMovie) api.movieWatchProviders(id, mediaType) else api.tvWatchProviders(id, mediaType)
        }.getOrNull() ?: return null

        val pairs = root.results.map { it.key to it.value }
        for ((_, country) in CertificationResolver.prioritizeByCountry(region, pairs)) {
            // Within a country, flatrate wins over free and free over ads. The first country with
            // any non-empty tier decides the result.
            var providers = country.flatrate
            if (providers.isEmpty()) providers = country.free
            if (providers.isEmpty()) providers = country.ads
            // Providers without a logo are dropped, and names are deduplicated keeping the first
            // after sorting. If nothing survives, null is returned without trying later countries.
            if (providers.isNotEmpty()) {
                return providers
                    .sortedWith(ContentUpdateRow())
                    .filter { !it.logoPath.isNullOrBlank() }
                    .distinctBy { it.name }
                    .takeIf { it.isNotEmpty() }
            }
        }
        return null
    }

}
