package app.catalog

import app.data.dao.SeriesItemDao
import app.data.dao.VodStreamDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Title index of the stored movies and series: every row with its normalized title, built once
 * and kept until a catalog sync clears [cachedData] and [cachedIndex].
 */
class ContentLoader(
    private val vodDao: VodStreamDao,
    private val seriesDao: SeriesItemDao,
) {
    @Volatile var cachedData: List<VodEntry>? = null
    @Volatile var cachedIndex: List<SeriesEntry>? = null
    private val lock = Mutex()

    suspend fun loadVod(): List<VodEntry> = cachedData ?: lock.withLock {
        cachedData ?: withContext(Dispatchers.IO) {
            // A negative LIMIT reads every row.
            vodDao.getRecentlyAdded(-1).map { VodEntry(it, TitleNormalizer.normalizeTitle(it.name)) }
        }.also { cachedData = it }
    }

    suspend fun loadSeries(): List<SeriesEntry> = cachedIndex ?: lock.withLock {
        cachedIndex ?: withContext(Dispatchers.IO) {
            seriesDao.getRecentlyModified(-1).map { SeriesEntry(it, TitleNormalizer.normalizeTitle(it.name)) }
        }.also { cachedIndex = it }
    }
}
