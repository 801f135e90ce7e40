/*
 * Declares the panel's player_api.php calls and implements them in XtreamApi. XtreamApi builds
 * each query as username, then password, then the extra pairs, and hands it to JsonHttp.get with
 * the reply type. List replies are read through a Moshi parameterized List type, and single
 * objects through their class. The extension functions fix the action value for the account call
 * and the three category lists, so callers pass only the URL and credentials. Every call suspends
 * until OkHttp answers; a non-2xx status or a blank body throws instead of returning.
 */
package api

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.synolix.nnland.data.remote.dto.CategoryDto
import com.synolix.nnland.data.remote.dto.LiveStreamDto
import com.synolix.nnland.data.remote.dto.SeriesDto
import com.synolix.nnland.data.remote.dto.SeriesInfoResponse
import com.synolix.nnland.data.remote.dto.ShortEpgResponse
import com.synolix.nnland.data.remote.dto.VodInfoResponse
import com.synolix.nnland.data.remote.dto.VodStreamDto
import com.synolix.nnland.data.remote.dto.XtreamAuthResponse
import okhttp3.OkHttpClient

/**
 * The IPTV panel's `player_api.php`. Every call takes the full API URL (`{scheme}://{host}/player_api.php`)
 * plus the account's `username` and `password` query keys; without `action` the panel answers with the account.
 */
interface ApiService {
    suspend fun authenticate(url: String, username: String, password: String): XtreamAuthResponse

    /**
     * [action] chooses which category list the panel returns; the get*Categories extensions below
     * supply the three values they use.
     */
    suspend fun fetchCategories(url: String, username: String, password: String, action: String): List<CategoryDto>

    suspend fun fetchLiveStreams(url: String, username: String, password: String, action: String): List<LiveStreamDto>

    suspend fun fetchVodStreams(url: String, username: String, password: String, action: String): List<VodStreamDto>

    suspend fun fetchSeries(url: String, username: String, password: String, action: String): List<SeriesDto>

    /**
     * [vodId] goes into the query as vod_id, after the caller's action.
     */
    suspend fun getVodInfo(url: String, username: String, password: String, vodId: Int, action: String): VodInfoResponse

    /**
     * The query has the same shape as getVodInfo, with series_id; only the parameter names differ,
     * and the order is still URL, user, password.
     */
    suspend fun getSeriesInfo(baseUrl: String, user: String, pass: String, seriesId: Int, action: String): SeriesInfoResponse

    /**
     * stream_id and limit are sent as given, with no range check here.
     */
    suspend fun getShortEpg(url: String, username: String, password: String, streamId: Int, limit: Int, action: String): ShortEpgResponse

    companion object {
        /** The service over [client]; each call's URL is resolved against [baseUrl]. */
        @JvmStatic
        fun create(baseUrl: String, client: OkHttpClient, moshi: Moshi): ApiService = XtreamApi(JsonHttp(baseUrl, client, moshi))
    }
}

/**
 * Same call as authenticate; despite its name, [baseUrl] is the full API URL and is passed through
 * unchanged.
 */
suspend fun ApiService.getXtreamAuth(baseUrl: String, username: String, password: String): XtreamAuthResponse =
    authenticate(baseUrl, username, password)

suspend fun ApiService.getLiveCategories(url: String, username: String, password: String): List<CategoryDto> =
    fetchCategories(url, username, password, "get_live_categories")

suspend fun ApiService.getVodCategories(url: String, username: String, password: String): List<CategoryDto> =
    fetchCategories(url, username, password, "get_vod_categories")

suspend fun ApiService.getSeriesCategories(url: String, username: String, password: String): List<CategoryDto> =
    fetchCategories(url, username, password, "get_series_categories")

/**
 * Each method resolves its URL against the JsonHttp base. An absolute URL resolves to itself, so
 * the base matters only for relative input.
 */
private class XtreamApi(private val http: JsonHttp) : ApiService {
    // Moshi needs a parameterized type to read a JSON array into a typed list; for example,
    // listOf(CategoryDto::class.java) describes List<CategoryDto>.
    private fun listOf(type: Class<*>) = Types.newParameterizedType(List::class.java, type)

    // Credentials always lead the query, and the extra pairs follow in the order given;
    // JsonHttp.url drops null values. For example, user "a", password "b" and action "x" give
    // ?username=a&password=b&action=x.
    private fun url(url: String, username: String, password: String, vararg more: Pair<String, Any?>) =
        http.url(url, "username" to username, "password" to password, *more)

    override suspend fun authenticate(url: String, username: String, password: String): XtreamAuthResponse =
        http.get(url(url, username, password), XtreamAuthResponse::class.java)

    override suspend fun fetchCategories(url: String, username: String, password: String, action: String): List<CategoryDto> =
        http.get(url(url, username, password, "action" to action), listOf(CategoryDto::class.java))

    override suspend fun fetchLiveStreams(url: String, username: String, password: String, action: String): List<LiveStreamDto> =
        http.get(url(url, username, password, "action" to action), listOf(LiveStreamDto::class.java))

    override suspend fun fetchVodStreams(url: String, username: String, password: String, action: String): List<VodStreamDto> =
        http.get(url(url, username, password, "action" to action), listOf(VodStreamDto::class.java))

    override suspend fun fetchSeries(url: String, username: String, password: String, action: String): List<SeriesDto> =
        http.get(url(url, username, password, "action" to action), listOf(SeriesDto::class.java))

    override suspend fun getVodInfo(url: String, username: String, password: String, vodId: Int, action: String): VodInfoResponse =
        http.get(url(url, username, password, "action" to action, "vod_id" to vodId), VodInfoResponse::class.java)

    override suspend fun getSeriesInfo(baseUrl: String, user: String, pass: String, seriesId: Int, action: String): SeriesInfoResponse =
        http.get(url(baseUrl, user, pass, "action" to action, "series_id" to seriesId), SeriesInfoResponse::class.java)

    override suspend fun getShortEpg(url: String, username: String, password: String, streamId: Int, limit: Int, action: String): ShortEpgResponse =
        http.get(url(url, username, password, "action" to action, "stream_id" to streamId, "limit" to limit), ShortEpgResponse::class.java)
}
