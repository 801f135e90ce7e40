package app.sync

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that runs the sync manager's detector for a host and
 * its credentials and returns the detector's result.
 */
internal class CacheWriteLambda(
    private val syncManager: SyncManager,
    private val host: String,
    private val username: String,
    private val password: String,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return syncManager.detector.detect(host, username, password)
    }
}
