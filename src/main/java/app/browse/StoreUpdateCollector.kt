package app.browse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate

/**
 * Returns the block that waits for [StoreImpl.initTask] to finish and then handles the updates of
 * the store, keeping only the latest one while a previous one is still being handled.
 */
internal fun StoreImpl.updateCollector(): suspend CoroutineScope.() -> Unit = {
    initTask.job.join()
    updateQueue().flow.conflate().collect { handleUpdate(it) }
}
