/*
 * Builds one JsonHttp over the backend base URL and returns an anonymous BackendApi whose three
 * calls resolve relative paths against that base. Pending notifications and acknowledgements must
 * get a reply body; the ticker may come back empty.
 */
package api

import com.squareup.moshi.Moshi
import com.synolix.nnland.data.remote.dto.AckRequest
import com.synolix.nnland.data.remote.dto.AckResponse
import com.synolix.nnland.data.remote.dto.PendingResponse
import com.synolix.nnland.data.remote.dto.TickerResponse
import okhttp3.OkHttpClient

/** The app backend's notifications, their acknowledgement and the player ticker. */
interface BackendApi {
    /** `GET {base}notifications/pending?user=` */
    suspend fun getPending(user: String): PendingResponse

    /** `POST {base}notifications/ack` with `{"user":..,"id":..}` */
    suspend fun acknowledge(body: AckRequest): AckResponse

    /** `GET {base}ticker?portal=&stream_id=`; an empty reply gives null. */
    suspend fun fetchTicker(portal: String, streamId: Int): TickerResponse?

    companion object {
        @JvmStatic
        fun create(baseUrl: String, client: OkHttpClient, moshi: Moshi): BackendApi {
            // All three calls share this instance, so they use the same client, Moshi instance and
            // base.
            val http = JsonHttp(baseUrl, client, moshi)
            return object : BackendApi {
                override suspend fun getPending(user: String): PendingResponse =
                    http.get(http.url("notifications/pending", "user" to user), PendingResponse::class.java)

                override suspend fun acknowledge(body: AckRequest): AckResponse =
                    http.post(http.url("notifications/ack"), body, AckRequest::class.java, AckResponse::class.java)

                // getOrNull is used instead of get, so a blank or literal null body returns null
                // rather than throwing; a non-2xx status still throws.
                override suspend fun fetchTicker(portal: String, streamId: Int): TickerResponse? =
                    http.getOrNull(http.url("ticker", "portal" to portal, "stream_id" to streamId), TickerResponse::class.java)
            }
        }
    }
}
