package app.sync

import androidx.room.withTransaction
import com.synolix.nnland.data.local.db.AppDatabase
import app.network.ApiService
import app.catalog.ContentLoader
import app.catalog.CategoryFilter
import app.channel.Logger
import app.pairing.PortalHttpException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import java.io.IOException

class CategorySync(
    private val xtream: ApiService,
    internal val database: AppDatabase,
    private val titleIndex: ContentLoader,
    private val adultFilter: CategoryFilter
) {
    fun createLoginFlow(
        portalBaseUrl: String,
        username: String,
        password: String
    ): Flow<Result<Unit>> = channelFlow {
        send(Result.success(Unit))
    }

    // Up to three attempts; only I/O failures are retried, with a growing delay.
    private suspend fun <T> runWithRetry(
        stage: SyncStage,
        block: suspend () -> T
    ): T {
        var lastError: Throwable? = null
        // After failed I/O attempts it waits 1.5 s, then 3 s, then 4.5 s.
        for (attempt in 0 until 3) {
            try {
                return block()
            } catch (e: IOException) {
                lastError = e
                val next = attempt + 1
                Logger.v(stage, next)
                delay(1500L * next)
            } catch (e: PortalHttpException) {
                Logger.v(stage, e.code)
                throw SyncException(stage, e)
            } catch (e: Throwable) {
                Logger.e(stage)
                throw SyncException(stage, e)
            }
        }
        // Reached only after three I/O failures, when lastError is always set.
        throw SyncException(stage, lastError ?: RuntimeException("retry exhausted"))
    }

    suspend fun syncCategories(portalDeviceUrl: String, username: String, password: String) {
        val apiUrl = portalDeviceUrl.trimEnd('/') + "/player_api.php"
        val liveCats = runWithRetry(SyncStage.LIVE_CATEGORIES) {
            xtream.getLiveCategories(apiUrl, username, password)
        }
        // Each type is saved in its own transaction, so a VOD fetch failure leaves the new live
        // categories stored.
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
        // Runs only after all three types are saved, because an earlier failure throws first.
        adultFilter.clearCache()
    }
}
