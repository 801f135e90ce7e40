package app.sync

import android.os.CancellationSignal
import com.synolix.nnland.data.local.db.AppDatabase_Impl
import dao.LiveStreamDaoCallable
import dao.SeriesDaoCallable
import dao.VodStreamDaoCallable
import E.e_2
import java.util.concurrent.TimeUnit
import logging.LogHolder
import database.t_2

internal suspend fun CatalogSync.runCatalogSync() {
    // If another run holds the permit, this call is skipped.
    if (!dispatcher.tryAcquire()) {
        return
    }

    try {
        val username = prefs.getSetting("session.username").orEmpty().trim()
        val password = prefs.getSetting("session.password").orEmpty().trim()
        val host = prefs.getSetting("session.portal_host").orEmpty().trim()
        val scheme = prefs.getSetting("session.portal_scheme").orEmpty().trim().ifBlank { "http" }
        if (username.isEmpty() || password.isEmpty() || host.isEmpty()) {
            return
        }

        val portalUrl = "$scheme://$host"

        // Tables are only counted until one of them turns out to be non-empty.
        val liveStreamDao = database.liveStreamDao()
        val liveQuery = t_2.e(0, "SELECT COUNT(*) FROM live_stream")
        val haveLiveEp = (e_2.F(
            liveStreamDao.db as AppDatabase_Impl,
            CancellationSignal(),
            LiveStreamDaoCallable(liveStreamDao, liveQuery, 2)
        ) as Number).toInt() != 0
        val haveVodEp = !haveLiveEp && run {
            val vodStreamDao = database.vodStreamDao()
            val vodQuery = t_2.e(0, "SELECT COUNT(*) FROM vod_stream")
            (e_2.F(
                vodStreamDao.db as AppDatabase_Impl,
                CancellationSignal(),
                VodStreamDaoCallable(vodStreamDao, vodQuery, 0)
            ) as Number).toInt() != 0
        }
        val hadSeriesEp = !haveLiveEp && !haveVodEp && run {
            val seriesDao = database.seriesDao()
            val seriesQuery = t_2.e(0, "SELECT COUNT(*) FROM series_item")
            (e_2.F(
                seriesDao.db as AppDatabase_Impl,
                CancellationSignal(),
                SeriesDaoCallable(seriesDao, seriesQuery, 1)
            ) as Number).toInt() != 0
        }
        val needsEpgCatApr = !haveLiveEp && !haveVodEp && !hadSeriesEp
        // A missing or unparsable value becomes 0, which makes the TTL count as expired.
        val lastSyncMs = prefs.getSetting("catalog.last_sync_ms")?.toLongOrNull() ?: 0L
        val nowMs = System.currentTimeMillis()
        // 6 hours is 21,600,000 ms.
        val isTtlExpiredDue = nowMs - lastSyncMs >= TimeUnit.HOURS.toMillis(6)

        if (!needsEpgCatApr && !isTtlExpiredDue) {
            // Categories are refreshed at most once a minute. The timestamp is set only on
            // success, so a failure is retried on the next call.
            val shouldRetryLastMinute = nowMs - autoSyncRound.get() >= TimeUnit.MINUTES.toMillis(1)
            if (shouldRetryLastMinute) {
                try {
                    downloader.syncCategories(portalUrl, username, password)
                    autoSyncRound.set(nowMs)
                    dataRevision.notifyChanged()
                    LogHolder.logi()
                } catch (e: Throwable) {
                    LogHolder.logw()
                }
            }
            return
        }

        try {
            // The flow is drained to completion before the sync time is stored, so a failed run
            // leaves the TTL expired and the next call retries the full sync.
            downloader.createLoginFlow(portalUrl, username, password).collect { }
            prefs.putSetting("catalog.last_sync_ms", nowMs.toString())
            autoSyncRound.set(nowMs)
            dataRevision.notifyChanged()
            LogHolder.logi(needsEpgCatApr, isTtlExpiredDue)
        } catch (e: Throwable) {
            LogHolder.logw()
        }
    } finally {
        // This runs on every path after a successful acquire, including the early returns.
        dispatcher.release(null)
    }
}
