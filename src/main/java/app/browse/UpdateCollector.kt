/*
 * A single FlowCollector whose tag picks one of seven behaviours, each casting target to the type
 * that behaviour expects. Tag 0 may launch a coroutine in a BrowseViewModel; tag 1, tag 3 and the
 * default branch fold each emitted value into a state flow through compare-and-set retry loops, so
 * a concurrent writer causes a re-read rather than a lost update. Tag 2 stores the value in a Ref
 * holder and ends collection, and tags 4 and 5 work on DataStore internals, which is why
 * visibility checks are suppressed. A tag paired with the wrong target or value type fails with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.browse

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.lifecycle.viewModelScope
import app.seriesdetail.EpisodeProgress
import app.seriesdetail.SeriesDetailViewModel
import app.seriesdetail.WatchStatus
import app.sync.CatalogProgress
import app.sync.SyncStage
import app.content.ContentUpdateItem
import app.content.ContentUpdateStatus
import app.content.ContentUpdateViewModel
import com.synolix.nnland.data.local.db.entities.UserHistory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

class UpdateCollector(
    val tag: Int,
    val target: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (tag) {
            0 -> {
                // Any Number is accepted; toLong truncates, so 0.9 becomes 0 and is skipped.
                val revision = (value as Number).toLong()
                // Skip non-positive revisions.
                if (revision > 0) (target as BrowseViewModel).viewModelScope.launch { /* SeriesRefresh */ }
            }

            1 -> {
                val progress = value as CatalogProgress
                val updater = target as ContentUpdateViewModel
                // Rebuilt from a fresh read on each pass, so a state changed by another writer is
                // never overwritten.
                while (true) {
                    val prev = updater.state.value
                    // Clamped, e.g. fraction 0.437 gives 43, 1.2 gives 100 and -0.1 gives 0.
                    val percent = (progress.fraction * 100).toInt().coerceIn(0, 100)
                    val next = prev.copy(
                        overall = maxOf(prev.overall, percent)
                    ) // never regress
                    val stage = progress.stage
                    val updated = when {
                        // While a stage runs, a category stage lifts its section to at least 25
                        // and keeps its status and count, while a stream stage sets LOADING, at
                        // least 75 and the reported count. An in-progress DONE returns prev,
                        // dropping the overall value computed above.
                        progress.inProgress -> when (stage) {
                            SyncStage.LIVE_CATEGORIES -> next.copy(
                                live = prev.live.copy(
                                    percent = maxOf(prev.live.percent, 25)
                                )
                            )

                            SyncStage.LIVE_STREAMS -> next.copy(live = ContentUpdateItem(ContentUpdateStatus.LOADING, maxOf(prev.live.percent, 75), progress.count))
                            SyncStage.VOD_CATEGORIES -> next.copy(vod = prev.vod.copy(percent = maxOf(prev.vod.percent, 25)))
                            SyncStage.VOD_STREAMS -> next.copy(vod = ContentUpdateItem(ContentUpdateStatus.LOADING, maxOf(prev.vod.percent, 75), progress.count))
                            SyncStage.SERIES_CATEGORIES -> next.copy(series = prev.series.copy(percent = maxOf(prev.series.percent, 25)))
                            SyncStage.SERIES -> next.copy(series = ContentUpdateItem(ContentUpdateStatus.LOADING, maxOf(prev.series.percent, 75), progress.count))
                            SyncStage.DONE -> prev
                        }

                        else -> when (stage) {
                            // When a stage finishes, a category stage only applies overall, and a
                            // stream stage marks its section DONE at 100 but keeps the count
                            // already held in state, i.e. the last one seen while loading.
                            // Finishing SERIES or DONE forces overall to 100.
                            SyncStage.LIVE_CATEGORIES -> next
                            SyncStage.LIVE_STREAMS ->
                                next.copy(live = ContentUpdateItem(ContentUpdateStatus.DONE, 100, prev.live.count))

                            SyncStage.VOD_CATEGORIES -> next
                            SyncStage.VOD_STREAMS ->
                                next.copy(vod = ContentUpdateItem(ContentUpdateStatus.DONE, 100, prev.vod.count))

                            SyncStage.SERIES_CATEGORIES -> next
                            SyncStage.SERIES ->
                                next.copy(series = ContentUpdateItem(ContentUpdateStatus.DONE, 100, prev.series.count), overall = 100)

                            SyncStage.DONE -> next.copy(overall = 100)
                        }
                    }
                    // Fails if state changed since prev was read; the loop then recomputes from
                    // the new value.
                    if (updater.state.compareAndSet(prev, updated)) break
                }
            }

            2 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // Collection stops after the first value, which stays in the Ref's element.
                throw AbortFlowException(this)
            }

            3 -> {
                val histories = value as List<UserHistory>
                // 3. 转换并更新 UI 状态 Map
                val map: Map<Int, EpisodeProgress> = histories.associate { entry ->
                    val fraction = if (entry.durationMs > 0) {
                        (entry.positionMs.toFloat() / entry.durationMs).coerceIn(0f, 1f)
                    } else {
                        0f
                    }
                    // completed wins, so a completed entry at position 0 still counts as Watched.
                    val status = when {
                        entry.completed -> WatchStatus.Watched
                        entry.positionMs > 0L -> WatchStatus.InProgress
                        else -> WatchStatus.Unwatched
                    }
                    // For duplicate contentIds the later entry in the list replaces the earlier
                    // one.
                    entry.contentId to EpisodeProgress(status, fraction, entry.positionMs)
                }
                val vm4 = target as SeriesDetailViewModel
                while (true) {
                    val prev = vm4.state.value
                    // The whole map is replaced, so episodes absent from this list lose their
                    // progress.
                    if (vm4.state.compareAndSet(prev, prev.copy(watchStates = map))) break
                }
            }

            4 -> {
                val result = value
                // Only Data reaches the downstream collector; a stored read failure is rethrown as
                // its original exception.
                if (result is ReadException<*>) {
                    throw result.readException
                } else if (result is Data<*>) {
                    val emitValue = result.value
                    (target as FlowCollector<Any?>).emit(value = emitValue)
                } else if (result is Final<*> || result is UnInitialized) {
                    throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }

            5 -> {
                val s = target as DataStoreImpl<*>
                // Once the cache is Final nothing is read; otherwise data is reread under the lock
                // and the cache updated. The emitted value is unused.
                val isInactive = s.inMemoryCache.currentState is Final<*>
                if (!isInactive) {
                    s.readDataAndUpdateCache(requireLock = true)
                }
            }

            else -> {
                val list = value as List<UserHistory>
                val engine = target as PlaybackTracker
                // Only an unfinished entry with a positive position for the tracker's contentId
                // counts; the first match wins.
                val relevant = list.firstOrNull { h -> h.contentId == engine.contentId && !h.completed && h.positionMs > 0 }
                while (true) {
                    val cur = engine.state.value
                    // With no match, e.g. only a completed entry, position and duration reset to
                    // 0.
                    val updated = cur.copy(
                        positionMs = relevant?.positionMs ?: 0L,
                        durationMs = relevant?.durationMs ?: 0L
                    )
                    if (engine.state.compareAndSet(cur, updated)) break
                }
            }
        }
    }
}
