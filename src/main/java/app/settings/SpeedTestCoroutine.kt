/*
 * Measures download throughput: copies the activity's HTTP client with a 10 s connect and 60 s
 * read timeout, streams a test download in 64 KiB reads and counts bytes. While reading it pushes
 * the running Mbps to the main thread through GaugeUpdateCoroutine, with first true only on the
 * first push. Returns the average Mbps, or null on HTTP error, missing body, zero elapsed time or
 * any failure but cancellation.
 */
package app.settings

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import com.synolix.nnland.ui.settings.SpeedTestActivity
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun speedTestCoroutine(
    activity: SpeedTestActivity,
    peak: Ref.DoubleRef,
): Double? {
    val client =
            activity.http
                    .newBuilder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build()
    return try {
        val request = Request.Builder().url("https://speed.cloudflare.com/__down?bytes=25000000").build()
        client.newCall(request).execute().use { resp ->
            if (!resp.isSuccessful) return null
            val stream = resp.body?.source()?.inputStream() ?: return null
            val buf = ByteArray(65_536)
            val start = System.nanoTime()
            var total = 0L
            var first = true
            var lastPublishMs = 0.0
            while (true) {
                val n = stream.read(buf)
                if (n <= 0) break
                total += n.toLong()
                val elapsedMs = (System.nanoTime() - start) / 1e6
                // Publish the running rate after 150 ms, at most every 80 ms
                if (elapsedMs > 150 && elapsedMs - lastPublishMs >= 80) {
                    val seconds = elapsedMs / 1000.0
                    // Example: 10,000,000 bytes after 2000 ms is 80,000,000 bits over 2 s, or 40
                    // Mbps.
                    val mbps = (total * 8.0) / seconds / 1e6
                    // peak holds the latest published rate, overwritten on each publish.
                    peak.element = mbps
                    @Suppress("UNCHECKED_CAST")
                    withContext(Dispatchers.Main, GaugeUpdateCoroutine(first, activity, mbps, null) as suspend CoroutineScope.() -> Unit)
                    first = false
                    lastPublishMs = elapsedMs
                }
            }
            val totalMs = (System.nanoTime() - start) / 1e6
            if (totalMs <= 0.0) null else (total * 8.0) / (totalMs / 1000.0) / 1e6
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the caller's scope stops instead of getting null.
        throw e
    } catch (_: Throwable) {
        null
    }
}
