/*
 * Declares TMDB v3 lookups and implements them in TmdbHttpApi. Its one inline helper prefixes each
 * path with 3/, resolves it against the base and reads the reply as the declared return type.
 * JsonHttp.url leaves null values such as a missing year out of the query, and booleans go out as
 * true or false. Every call suspends on OkHttp; a non-2xx status throws PortalHttpException and a
 * blank body throws JsonDataException.
 */
package api

import com.squareup.moshi.Moshi
import com.synolix.nnland.data.remote.dto.TmdbContentRatingsResponse
import com.synolix.nnland.data.remote.dto.TmdbCreditsResponse
import com.synolix.nnland.data.remote.dto.TmdbImagesResponse
import com.synolix.nnland.data.remote.dto.TmdbPersonCreditsResponse
import com.synolix.nnland.data.remote.dto.TmdbPersonSearchResponse
import com.synolix.nnland.data.remote.dto.TmdbReleaseDatesResponse
import com.synolix.nnland.data.remote.dto.TmdbSearchResponse
import com.synolix.nnland.data.remote.dto.TmdbWatchProvidersResponse
import okhttp3.OkHttpClient

/** TMDB v3 (`{base}3/...`); the key goes in the `api_key` query. */
interface TmdbApi {
    /**
     * A null [year] leaves the year key out, so the search is unfiltered; searchTv sends the same
     * value as first_air_date_year.
     */
    suspend fun searchMovie(apiKey: String, query: String, year: Int?, includeAdult: Boolean): TmdbSearchResponse

    suspend fun searchTv(apiKey: String, query: String, year: Int?, includeAdult: Boolean): TmdbSearchResponse

    /**
     * Ids are path segments, so id 550 requests 3/movie/550/images.
     */
    suspend fun movieImages(id: Int, apiKey: String): TmdbImagesResponse

    suspend fun tvImages(id: Int, apiKey: String): TmdbImagesResponse

    suspend fun releaseDates(id: Int, apiKey: String): TmdbReleaseDatesResponse

    suspend fun contentRatings(id: Int, apiKey: String): TmdbContentRatingsResponse

    suspend fun movieWatchProviders(id: Int, apiKey: String): TmdbWatchProvidersResponse

    suspend fun tvWatchProviders(id: Int, apiKey: String): TmdbWatchProvidersResponse

    /** Called without a key, as its caller does. */
    suspend fun searchPerson(language: String, query: String, includeAdult: Boolean): TmdbPersonSearchResponse

    /** Called without a key, as its caller does. */
    suspend fun getPersonCredits(personId: Int, language: String): TmdbPersonCreditsResponse

    /** [mediaType] is `movie` or `tv`. */
    suspend fun credits(mediaType: String, id: Int, apiKey: String): TmdbCreditsResponse

    /** [mediaType] is `movie` or `tv`. */
    suspend fun recommendations(mediaType: String, id: Int, apiKey: String): TmdbSearchResponse

    companion object {
        @JvmStatic
        fun create(baseUrl: String, client: OkHttpClient, moshi: Moshi): TmdbApi = TmdbHttpApi(JsonHttp(baseUrl, client, moshi))
    }
}

private class TmdbHttpApi(private val http: JsonHttp) : TmdbApi {
    private suspend inline fun <reified T> get(path: String, vararg query: Pair<String, Any?>): T =
        http.get(http.url("3/$path", *query), T::class.java)

    override suspend fun searchMovie(apiKey: String, query: String, year: Int?, includeAdult: Boolean): TmdbSearchResponse =
        get("search/movie", "api_key" to apiKey, "query" to query, "year" to year, "include_adult" to includeAdult)

    /**
     * The year goes out as first_air_date_year here, not as year.
     */
    override suspend fun searchTv(apiKey: String, query: String, year: Int?, includeAdult: Boolean): TmdbSearchResponse =
        get("search/tv", "api_key" to apiKey, "query" to query, "first_air_date_year" to year, "include_adult" to includeAdult)

    override suspend fun movieImages(id: Int, apiKey: String): TmdbImagesResponse = get("movie/$id/images", "api_key" to apiKey)

    override suspend fun tvImages(id: Int, apiKey: String): TmdbImagesResponse = get("tv/$id/images", "api_key" to apiKey)

    /**
     * Release dates use the movie path only; contentRatings below is the tv-path counterpart.
     */
    override suspend fun releaseDates(id: Int, apiKey: String): TmdbReleaseDatesResponse =
        get("movie/$id/release_dates", "api_key" to apiKey)

    override suspend fun contentRatings(id: Int, apiKey: String): TmdbContentRatingsResponse =
        get("tv/$id/content_ratings", "api_key" to apiKey)

    override suspend fun movieWatchProviders(id: Int, apiKey: String): TmdbWatchProvidersResponse =
        get("movie/$id/watch/providers", "api_key" to apiKey)

    override suspend fun tvWatchProviders(id: Int, apiKey: String): TmdbWatchProvidersResponse =
        get("tv/$id/watch/providers", "api_key" to apiKey)

    override suspend fun searchPerson(language: String, query: String, includeAdult: Boolean): TmdbPersonSearchResponse =
        get("search/person", "language" to language, "query" to query, "include_adult" to includeAdult)

    override suspend fun getPersonCredits(personId: Int, language: String): TmdbPersonCreditsResponse =
        get("person/$personId/combined_credits", "language" to language)

    /**
     * [mediaType] is placed into the path unchecked, so "movie" with id 550 gives
     * 3/movie/550/credits; any other string still builds a URL.
     */
    override suspend fun credits(mediaType: String, id: Int, apiKey: String): TmdbCreditsResponse =
        get("$mediaType/$id/credits", "api_key" to apiKey)

    override suspend fun recommendations(mediaType: String, id: Int, apiKey: String): TmdbSearchResponse =
        get("$mediaType/$id/recommendations", "api_key" to apiKey)
}
