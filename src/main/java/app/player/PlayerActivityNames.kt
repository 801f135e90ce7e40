package app.player

import api.ApiService
import api.BackendApi
import app.catalog.CategoryFilter
import app.data.dao.LiveStreamDao
import app.data.dao.SeriesItemDao
import app.data.dao.UserHistoryDao
import app.data.dao.VodStreamDao
import app.databinding.PlayerBinding
import com.google.android.material.chip.ChipGroup
import com.synolix.nnland.data.local.db.entities.LiveCategory
import com.synolix.nnland.data.local.db.entities.UserHistory
import com.synolix.nnland.data.remote.dto.SeriesInfoResponse
import com.synolix.nnland.ui.player.PlayerActivity
import android.widget.SeekBar
import settings.SettingsStore

/*
 * The names the player helpers use for PlayerActivity's injected members (ActivityInjector fills
 * them as settingsStore, liveRepository, ...). Each hands on to the one field.
 */

val PlayerActivity.prefs: SettingsStore get() = settingsStore
@JvmName("prefsOf") fun PlayerActivity.getPrefs(): SettingsStore = settingsStore
val PlayerActivity.liveStreamDao: LiveStreamDao get() = liveRepository
val PlayerActivity.vodStreamDao: VodStreamDao get() = vodRepository
val PlayerActivity.seriesDao: SeriesItemDao get() = seriesRepository
val PlayerActivity.historyDao: UserHistoryDao get() = reminderRepository
@JvmName("historyDaoOf") fun PlayerActivity.getHistoryDao(): UserHistoryDao = reminderRepository
fun PlayerActivity.getContentType(): String = contentType
val PlayerActivity.adultFilter: CategoryFilter get() = categoryFilter
val PlayerActivity.xtreamApi: ApiService get() = apiService
val PlayerActivity.notificationsApi: BackendApi get() = goplayApi

/** The live categories the user may see (hidden and locked ones left out). */
suspend fun CategoryFilter.getFilteredLiveCategories(): List<LiveCategory> = getVisibleLiveCategories()

/** The settings are plain strings; the type argument some callers give names that. */
@Suppress("UNUSED_PARAMETER")
suspend fun <T : String> SettingsStore.getSetting(key: String): String? = getSetting(key)

/** get_series_info under the argument order SeriesInfoFetcher writes: (user, pass, url, id, action). */
suspend fun ApiService.request(username: String, password: String, baseUrl: String, seriesId: Int, action: String): SeriesInfoResponse =
    getSeriesInfo(baseUrl, username, password, seriesId, action)

/** The chip row of live categories and the position bar, under the names the helpers use. */
val PlayerBinding.categoryChipGroup: ChipGroup get() = categoryChips
val PlayerBinding.progressBar: SeekBar get() = seekBar

/**
 * A history row under the names WatchHistorySaver writes: its streamId is the row's type
 * ("vod", "series_episode"), streamKind the content id, categoryId the parent series and
 * updatedAt the time it was last played.
 */
fun UserHistory(
    streamId: String, streamKind: Int, categoryId: Int?, positionMs: Long, durationMs: Long,
    completed: Boolean, updatedAt: Long,
): UserHistory = UserHistory(
    type = streamId, contentId = streamKind, parentId = categoryId, positionMs = positionMs,
    durationMs = durationMs, completed = completed, lastPlayedAt = updatedAt,
)
