/*
 * Downloads the portal's live, VOD and series category lists in that fixed order. Each fetch goes
 * through runWithRetry, and each result is stored by SaveCategoriesJob in its own database
 * transaction. runWithRetry turns every failure except cancellation into a SyncException tagged
 * with its stage.
 */
package app.sync

import androidx.room.withTransaction
import com.synolix.nnland.data.local.db.AppDatabase
import app.network.ApiService
import api.getLiveCategories
import api.getSeriesCategories
import api.getVodCategories
import app.catalog.ContentLoader
import app.catalog.CategoryFilter
import app.network.PortalHttpException
import logging.LogHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class CategorySync(
    internal val xtream: ApiService,
    internal val database: AppDatabase,
    internal val titleIndex: ContentLoader,
    internal val adultFilter: CategoryFilter
) {
    /** The full catalog download: fetches every section, then stores each; the flow reports its progress. */
    fun createLoginFlow(
        portalBaseUrl: String,
        username: String,
        password: String
    ): Flow<CatalogProgress> = channelFlow {
        // channelFlow is cold, so a new worker is built on each collection; it receives the flow's
        // producer scope as its last argument.
        SyncWorker(portalBaseUrl, this@CategorySync, username, password, this)
    }

    internal suspend fun fetchVodCategories(apiUrl: String, username: String, password: String) =
        xtream.getVodCategories(apiUrl, username, password)

    internal suspend fun fetchVodStreams(apiUrl: String, username: String, password: String) =
        xtream.fetchVodStreams(apiUrl, username, password, "get_vod_streams")

    // Up to three attempts; only I/O failures are retried, with a growing delay.
    internal suspend fun <T> runWithRetry(
        stage: SyncStage,
        block: suspend () -> T
    ): T {
        var lastError: Throwable? = null
        for (attempt in 0 until 3) {
            try {
                return block()
            } catch (e: IOException) {
                lastError = e
                val next = attempt + 1
                LogHolder.v(stage, next)
                // Waits 1500, 3000 and then 4500 ms after the first, second and third I/O failure.
                // The last wait still happens before the loop ends and throws.
                delay(1500L * next)
            } catch (e: PortalHttpException) {
                // Portal HTTP errors are never retried: the status code is logged and the call
                // fails at once.
                LogHolder.v(stage, e.code)
                throw SyncException(stage, e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                LogHolder.e(stage)
                throw SyncException(stage, e)
            }
        }
        // Reached only after three I/O failures, so lastError holds the last of them.
        throw SyncException(stage, lastError ?: RuntimeException("retry exhausted"))
    }

    suspend fun syncCategories(portalDeviceUrl: String, username: String, password: String) {
        // trimEnd drops every trailing slash, so a base URL with or without final slashes gets
        // exactly one slash before player_api.php.
        val apiUrl = portalDeviceUrl.trimEnd('/') + "/player_api.php"
        val liveCats = runWithRetry(SyncStage.LIVE_CATEGORIES) {
            xtream.getLiveCategories(apiUrl, username, password)
        }
        // The clear and the insert commit together. If a later section fails, the sections before
        // it stay stored.
        database.withTransaction {
            SaveCategoriesJob(this, liveCats).saveLive()
        }
        val vodCats = runWithRetry(SyncStage.VOD_CATEGORIES) {
            xtream.getVodCategories(apiUrl, username, password)
        }
        database.withTransaction {
            SaveCategoriesJob(this, vodCats).saveVod()
        }
        val seriesCats = runWithRetry(SyncStage.SERIES_CATEGORIES) {
            xtream.getSeriesCategories(apiUrl, username, password)
        }
        database.withTransaction {
            SaveCategoriesJob(this, seriesCats).saveSeries()
        }
        // Skipped if any fetch or save above throws.
        adultFilter.clearCache()
    }

    /** [runWithRetry] in the Java form its compiled frame (SyncCredentialsContinuation) calls. */
    @Suppress("UNCHECKED_CAST")
    fun runWithRetry(stage: SyncStage?, block: Function1<*, *>?, frame: CoroutineStackFrame): Any? =
        suspend { runWithRetry(stage!!, block as suspend () -> Any?) }
            .startCoroutineUninterceptedOrReturn(frame as Continuation<Any?>)
}
