/*
 * Runs one catalog sync pass under a non-blocking lock, using stored portal credentials to choose
 * between a full login-flow download and a lighter category refresh. A full download runs when the
 * live, VOD and series tables are all empty or six hours have passed since the last recorded sync.
 * Otherwise categories refresh at most once a minute, timed by counter. Success stamps counter and
 * bumps revision, download failures are only logged, and the lock is released in finally.
 */
package app.sync

import java.util.concurrent.TimeUnit
import logging.LogHolder

internal suspend fun CatalogSync.runCatalogSync() {
    // When another pass holds the lock, this one returns at once instead of waiting.
    if (!dispatcher.tryLock()) {
        return
    }

    try {
        val username = prefs.getSetting("session.username").orEmpty().trim()
        val password = prefs.getSetting("session.password").orEmpty().trim()
        val host = prefs.getSetting("session.portal_host").orEmpty().trim()
        val scheme = prefs.getSetting("session.portal_scheme").orEmpty().trim().ifBlank { "http" }
        // Missing username, password or host ends the pass without syncing.
        if (username.isEmpty() || password.isEmpty() || host.isEmpty()) {
            return
        }

        val portalUrl = "$scheme://$host"

        // Tables are only counted until one of them turns out to be non-empty.
        val haveLiveEp = database.liveStreamDao().count() != 0
        val haveVodEp = !haveLiveEp && database.vodStreamDao().count() != 0
        val hadSeriesEp = !haveLiveEp && !haveVodEp && database.seriesItemDao().count() != 0
        val needsEpgCatApr = !haveLiveEp && !haveVodEp && !hadSeriesEp
        // A missing or unparsable timestamp reads as 0, so the six-hour TTL counts as expired, as
        // on a first run.
        val lastSyncMs = prefs.getSetting("catalog.last_sync_ms")?.toLongOrNull() ?: 0L
        val nowMs = System.currentTimeMillis()
        val isTtlExpiredDue = nowMs - lastSyncMs >= TimeUnit.HOURS.toMillis(6)

        if (!needsEpgCatApr && !isTtlExpiredDue) {
            // counter is set by both sync kinds, so a full sync also holds back this refresh for a
            // minute.
            val shouldRetryLastMinute = nowMs - counter.get() >= TimeUnit.MINUTES.toMillis(1)
            if (shouldRetryLastMinute) {
                try {
                    downloader.syncCategories(portalUrl, username, password)
                    counter.set(nowMs)
                    revision.increment()
                    LogHolder.logi()
                } catch (e: Throwable) {
                    LogHolder.logw()
                }
            }
            return
        }

        try {
            // The flow is collected only to run it to completion, and its values are discarded.
            downloader.createLoginFlow(portalUrl, username, password).collect { }
            // Only a full sync records this time, so category refreshes never postpone the TTL.
            prefs.putSetting("catalog.last_sync_ms", nowMs.toString())
            counter.set(nowMs)
            revision.increment()
            LogHolder.logi(needsEpgCatApr, isTtlExpiredDue)
        } catch (e: Throwable) {
            LogHolder.logw()
        }
    } finally {
        dispatcher.unlock()
    }
}
