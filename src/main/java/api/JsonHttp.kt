package api

import app.network.PortalHttpException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * The JSON-over-HTTP calls behind the API interfaces: a relative or full URL is resolved against [baseUrl],
 * null query values are left out, a 2xx body is read with [moshi], any other status throws
 * [PortalHttpException]. The call runs on OkHttp's own threads, so a caller on the main thread is not blocked.
 */
internal class JsonHttp(baseUrl: String, private val client: OkHttpClient, private val moshi: Moshi) {
    private val base: HttpUrl = baseUrl.toHttpUrl()

    fun url(path: String, vararg query: Pair<String, Any?>): HttpUrl {
        val builder = (base.resolve(path) ?: throw IllegalArgumentException("Malformed URL: $path")).newBuilder()
        for ((name, value) in query) if (value != null) builder.addQueryParameter(name, value.toString())
        return builder.build()
    }

    /** GET [url] and read the reply as [type]; an empty or `null` body gives null. */
    suspend fun <T> getOrNull(url: HttpUrl, type: Type): T? = call(Request.Builder().url(url).build(), type)

    suspend fun <T> get(url: HttpUrl, type: Type): T = getOrNull<T>(url, type) ?: throw JsonDataException("Null reply from $url")

    /** POST [body] as JSON to [url] and read the reply as [type]. */
    suspend fun <T> post(url: HttpUrl, body: Any, bodyType: Type, type: Type): T {
        val json = moshi.adapter<Any>(bodyType).toJson(body)
        val request = Request.Builder().url(url).post(json.toRequestBody(JSON)).build()
        return call<T>(request, type) ?: throw JsonDataException("Null reply from $url")
    }

    private suspend fun <T> call(request: Request, type: Type): T? = suspendCancellableCoroutine { cont ->
        val call = client.newCall(request)
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)

            override fun onResponse(call: Call, response: Response) {
                val parsed = runCatching { response.use { read<T>(it, type) } }
                parsed.fold({ cont.resume(it) }, { cont.resumeWithException(it) })
            }
        })
    }

    private fun <T> read(response: Response, type: Type): T? {
        val body = response.body ?: throw PortalHttpException(response.code, null)
        if (!response.isSuccessful) throw PortalHttpException(response.code, body.string())
        val text = body.string()
        if (text.isBlank()) return null
        return moshi.adapter<T>(type).fromJson(text)
    }

    private companion object {
        val JSON = "application/json; charset=UTF-8".toMediaType()
    }
}
