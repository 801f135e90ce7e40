/*
 * Runs store.transform with state while holding mutex, so concurrent withLock calls never overlap.
 */
package app.locking

import app.storage.Store
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LockedRunner(
    val scope: CatalogRepository,
    val store: Store,
    val mutex: Mutex,
    val state: AccountRepository
) {
    suspend fun withLock(): LockedResult {
        return mutex.withLock {
            // Cancellation interrupts a blocking transform; withLock still releases the mutex.
            runInterruptible { store.transform(state) }
        }
    }
}
