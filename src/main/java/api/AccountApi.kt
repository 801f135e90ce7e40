package api

import com.squareup.moshi.Moshi
import com.synolix.nnland.data.remote.dto.BootstrapDto
import okhttp3.OkHttpClient

/** The app backend's start-up configuration: `GET {base}bootstrap?version=&device_id=`. */
interface AccountApi {
    suspend fun authenticate(version: String, deviceId: String): BootstrapDto

    companion object {
        @JvmStatic
        fun create(baseUrl: String, client: OkHttpClient, moshi: Moshi): AccountApi {
            val http = JsonHttp(baseUrl, client, moshi)
            return object : AccountApi {
                override suspend fun authenticate(version: String, deviceId: String): BootstrapDto =
                    http.get(http.url("bootstrap", "version" to version, "device_id" to deviceId), BootstrapDto::class.java)
            }
        }
    }
}
