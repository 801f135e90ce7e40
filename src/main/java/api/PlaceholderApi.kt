package api

import com.squareup.moshi.Moshi
import com.synolix.nnland.data.remote.dto.IpGeoDto
import com.synolix.nnland.data.remote.dto.OpenMeteoDto
import okhttp3.OkHttpClient

/** IP geolocation and the Open-Meteo forecast, each fetched from the full URL it is given. */
interface PlaceholderApi {
    suspend fun fetchIpGeo(url: String): IpGeoDto

    suspend fun fetchForecast(url: String): OpenMeteoDto

    companion object {
        /** An empty URL resolves to [baseUrl] itself. */
        @JvmStatic
        fun create(baseUrl: String, client: OkHttpClient, moshi: Moshi): PlaceholderApi {
            val http = JsonHttp(baseUrl, client, moshi)
            return object : PlaceholderApi {
                override suspend fun fetchIpGeo(url: String): IpGeoDto = http.get(http.url(url), IpGeoDto::class.java)

                override suspend fun fetchForecast(url: String): OpenMeteoDto = http.get(http.url(url), OpenMeteoDto::class.java)
            }
        }
    }
}
