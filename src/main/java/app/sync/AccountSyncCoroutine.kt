package app.sync

import api.getXtreamAuth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logging.LogHolder

/**
 * Refreshes the stored account details from the Xtream player API using the saved
 * session, then starts the catalog sync.
 */
internal suspend fun SyncManager.accountSyncCoroutine() {
    val user = prefs.getSetting("session.username")?.trim().orEmpty()
    val pass = prefs.getSetting("session.password")?.trim().orEmpty()
    val host = prefs.getSetting("session.portal_host")?.trim().orEmpty()
    val scheme = prefs.getSetting("session.portal_scheme")?.trim().orEmpty().ifBlank { "http" }

    if (user.isEmpty() || pass.isEmpty() || host.isEmpty()) return

    val baseUrl = "$scheme://$host/player_api.php"

    try {
        /**
         * Hard timeout of 8 s for the auth request.
         */
        val response = withTimeout(8000) {
            xtream.getXtreamAuth(
                baseUrl = baseUrl,
                username = user,
                password = pass
            )
        }

        response.userInfo?.let { info ->
            if (info.auth == 1) {
                /**
                 * Persist the account details.
                 */
                prefs.putSetting("account.exp_date", info.expDate)
                prefs.putSetting("account.status", info.status)
                prefs.putSetting("account.is_trial", info.isTrial)
                prefs.putSetting("account.max_connections", info.maxConnections)
                prefs.putSetting("account.active_connections", info.activeConnections)
            }
        }
    } catch (t: TimeoutCancellationException) {
        LogHolder.logger.v()
    } catch (c: CancellationException) {
        throw c
    } catch (t: Throwable) {
        LogHolder.logger.v()
    }

    /**
     * Start the catalog sync in the background.
     */
    catalogSync.scope.launch { catalogSync.runCatalogSync() }
}
