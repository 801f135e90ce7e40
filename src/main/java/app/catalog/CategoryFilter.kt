package app.catalog

import com.synolix.nnland.data.local.db.entities.LiveCategory
import app.data.dao.LiveCategoryDao
import app.data.dao.SeriesCategoryDao
import app.data.dao.VodCategoryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import settings.SettingsStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Tek noktadan kategori filtrelemesi.
 *
 * Üç kategori türü için de desteklenir:
 * - LIVE   : canlı TV kategorileri
 * - VOD    : film kategorileri
 * - SERIES : dizi kategorileri
 *
 * Parental control kuralları:
 * - PIN varsa: yetişkin kategorileri ve yetişkin-tespit edilen child'ları
 *   otomatik gizle.
 * - Kullanıcının gizli listesindekiler her zaman gizli kalır.
 *
 * Performance:
 * - In-memory cache, bir kere hesaplanır ve clearCache() çağrılana kadar kalır.
 */
open class CategoryFilter(
    private val liveCategoryDao: LiveCategoryDao,
    private val vodCategoryDao: VodCategoryDao,
    private val seriesCategoryDao: SeriesCategoryDao,
    private val prefs: SettingsStore,
) {
    // In-memory cache - her kategori türü için ayrı set
    @Volatile private var liveCache: Set<String>? = null
    @Volatile private var vodCache: Set<String>? = null
    @Volatile private var seriesCache: Set<String>? = null
    /**
     * One mutex is shared by all three types, so filling one cache waits on any other fill in
     * progress.
     */
    private val mutex = Mutex()

    /** Canlı TV için gizlenmesi gereken kategori id'lerini döndürür. */
    suspend fun getLiveHiddenIds(): Set<String> {
        // Fast path without the lock. @Volatile makes a set stored by another coroutine visible
        // here, so a filled cache never touches the mutex.
        liveCache?.let { return it }
        return mutex.withLock {
            // Checked again under the lock because another caller may have filled the cache while
            // this one waited.
            liveCache?.let { return@withLock it }
            val categories = withContext(Dispatchers.IO) { liveCategoryDao.getAllCategories() }
            val rows = categories.map { CatRow(it.id, it.name, it.parentId, it.isAdult) }
            filterCategories(rows, "parental.locked.live", "categories.hidden.live").also {
                liveCache = it
            }
        }
    }

    /** VOD için gizlenmesi gereken kategori id'lerini döndürür. */
    suspend fun getVodHiddenIds(): Set<String> {
        vodCache?.let { return it }
        return mutex.withLock {
            vodCache?.let { return@withLock it }
            val categories = withContext(Dispatchers.IO) { vodCategoryDao.getVodCategories() }
            val rows = categories.map { CatRow(it.id, it.name, it.parentId, it.isAdult) }
            filterCategories(rows, "parental.locked.vod", "categories.hidden.vod").also {
                vodCache = it
            }
        }
    }

    /** Dizi için gizlenmesi gereken kategori id'lerini döndürür. */
    suspend fun getSeriesHiddenIds(): Set<String> {
        seriesCache?.let { return it }
        return mutex.withLock {
            seriesCache?.let { return@withLock it }
            val categories = withContext(Dispatchers.IO) { seriesCategoryDao.getAllCategories() }
            val rows = categories.map { CatRow(it.id, it.name, it.parentId, it.isAdult) }
            filterCategories(rows, "parental.locked.series", "categories.hidden.series").also {
                seriesCache = it
            }
        }
    }

    /**
     * Canlı TV kategorilerini filtrele (hidden id'leri çıkar).
     * Performance: hidden set'i O(1) lookup için HashSet — liste filtreleme O(n).
     */
    suspend fun getVisibleLiveCategories(): List<LiveCategory> {
        val hiddenIds = getLiveHiddenIds()
        val all = withContext(Dispatchers.IO) { liveCategoryDao.getAllCategories() }
        // With nothing hidden, the DAO list is returned as it is.
        if (hiddenIds.isEmpty()) return all
        return all.filter { it.id !in hiddenIds }
    }

    /**
     * Tüm cache'leri sıfırla — yeni kategori eklendikten sonra çağrılabilir.
     */
    /** clearCache under the name the catalog save (app.sync.SyncWorker) calls it by. */
    fun reset() = clearCache()

    fun clearCache() {
        // The caches do not follow later changes to the PIN or the hidden lists; after clearing,
        // the next call of each getter reads the DAO and settings again.
        liveCache = null
        vodCache = null
        seriesCache = null
    }

    /** Sadeleştirilmiş kategori satırı (üç entity'nin ortak alanları). */
    private data class CatRow(
        val id: String,
        val name: String,
        val parentId: Int,
        val isAdult: Boolean,
    )

    /**
     * Ortak filtreleme mantığı — üç kategori türü için de kullanılır.
     *
     * Algoritma:
     * 1. hiddenKey (kullanıcının hidden listesi)'ndeki id'leri al.
     * 2. PIN yoksa → sadece hiddenKey döndür, başkası gizlenmez.
     * 3. PIN varsa → parental kuralları uygula:
     *    a. Kategoriler yetişkin mi? isAdult flag'ına VEYA keyword listesine bak.
     *    b. Yetişkin olanları hidden'e ekle, sayısal id'lerini topla.
     *    c. parentId, yetişkin bir kategoriye bağlı olan tüm çocukları da hidden yap.
     *    d. Kullanıcının parentalKey listesindeki id'leri de hidden'e ekle.
     */
    private suspend fun filterCategories(
        categories: List<CatRow>,
        parentalKey: String,
        hiddenKey: String,
    ): Set<String> {
        // 1. Kullanıcı ayarından gelen gizli kategoriler
        val hidden = HashSet<String>().apply {
            splitKeywordsInto(prefs.getSetting(hiddenKey), this)
        }

        // 2. PIN guard
        val pin = prefs.getSetting("parental.pin")
        /**
         * A null or blank PIN turns off all parental rules; only the user's hidden list applies.
         */
        if (!pin.isNullOrBlank()) {
            val adultRootIds = HashSet<Int>()
            for (cat in categories) {
                val isAdult = cat.isAdult || containsBlockedKeyword(cat.name)
                if (isAdult) {
                    hidden.add(cat.id)
                    // A non-numeric id is still hidden, but it cannot match a parentId, so its
                    // children are not hidden through it.
                    cat.id.toIntOrNull()?.let { adultRootIds.add(it) }
                }
            }
            // Yetişkin kategorilere bağlı çocukları da hidden
            if (adultRootIds.isNotEmpty()) {
                for (cat in categories) {
                    // A parentId of 0 means no parent. Only direct children of adult roots are
                    // added; their own children are hidden only if they match on their own.
                    if (cat.parentId != 0 && adultRootIds.contains(cat.parentId)) {
                        hidden.add(cat.id)
                    }
                }
            }

            // 3. Kullanıcının parental kilitli listesi de gizlenir
            splitKeywordsInto(prefs.getSetting(parentalKey), hidden)
        }

        return hidden
    }

    /** Yetişkin içerik damgaları - dil-bağımsız substring. Küçük harf gerekli. */
    private fun containsBlockedKeyword(value: String): Boolean {
        if (value.isBlank()) return false
        // Substring match on the lowercased name, so "Erotik Filmler" matches "erotik".
        val lower = TurkishText.foldToAscii(value).lowercase()
        return BLOCKED_KEYWORDS.any { it in lower }
    }

    /** Ayarlardan gelen virgülle ayrılmış keyword/id listesini set'e ekler. */
    private fun splitKeywordsInto(raw: String?, target: HashSet<String>) {
        // "a, ,b" adds "a" and "b"; null adds nothing.
        raw?.split(',')?.forEach {
            val term = it.trim()
            if (term.isNotEmpty()) target.add(term)
        }
    }

    companion object {
        /**
         * Entries must be lowercase because they are compared against a lowercased name.
         */
        private val BLOCKED_KEYWORDS = listOf(
            "xxx", "adult", "porn", "erotic", "erotik", "yetiskin", "18+", "+18", "+ 18", "18 +",
            "hardcore", "uncensored", "playboy", "hustler", "brazzers", "softcore",
            "mature", "fetish", "naked", "nude",
        )
    }

    /**
     * [filterCategories] in the Java form its compiled frame (app.catalog.ContinuationH) calls: the
     * rows (this class's or the decompiled app.catalog.CatRow, read by field), the two setting keys
     * and the continuation that takes the hidden ids.
     */
    @Suppress("UNCHECKED_CAST")
    fun filterCategories(categories: List<*>?, parentalKey: String?, hiddenKey: String?, frame: CoroutineStackFrame): Any? =
        suspend { filterCategories(categories.orEmpty().map(::catRowOf), parentalKey!!, hiddenKey!!) }
            .startCoroutineUninterceptedOrReturn(frame as Continuation<Set<String>>)

    private fun catRowOf(row: Any?): CatRow {
        if (row is CatRow) return row
        val type = row!!.javaClass
        fun field(name: String) = type.getField(name).get(row)
        return CatRow(field("id") as String, field("name") as String, field("parentId") as Int, field("isAdult") as Boolean)
    }
}
