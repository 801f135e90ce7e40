package api

import com.squareup.moshi.Moshi
import com.synolix.nnland.data.remote.dto.BootstrapDto
import okhttp3.OkHttpClient

/** The app backend's start-up configuration: `GET {base}bootstrap?version=&device_id=`. */
interface AccountApi {
    suspend fun authenticate(version: String, deviceId: String): BootstrapDto

    /**
     * The backend sign-in form of the same call (app.sync.authenticateCoroutine): the user, the
     * build's version code, the password, the platform and the app's label, as
     * `GET {base}bootstrap?username=&version_code=&password=&platform=&app=`.
     */
    suspend fun authenticate(username: String, versionCode: Int, password: String, platform: String, appLabel: String): BootstrapDto

    companion object {
        @JvmStatic
        fun create(baseUrl: String, client: OkHttpClient, moshi: Moshi): AccountApi {
            val http = JsonHttp(baseUrl, client, moshi)
            return object : AccountApi {
                override suspend fun authenticate(version: String, deviceId: String): BootstrapDto =
                    http.get(http.url("bootstrap", "version" to version, "device_id" to deviceId), BootstrapDto::class.java)

                override suspend fun authenticate(
                    username: String, versionCode: Int, password: String, platform: String, appLabel: String,
                ): BootstrapDto = http.get(
                    http.url("bootstrap", "username" to username, "version_code" to versionCode, "password" to password,
                        "platform" to platform, "app" to appLabel),
                    BootstrapDto::class.java,
                )
            }
        }
    }
}
