/*
 * Builds one JSON object step by step: a header with format version 1, the app version string and
 * the creation time in epoch milliseconds, then a prefs object, a favorites array and a history
 * array. Only after all three are filled is the pretty-printed text written to the cache
 * directory. Both lists are read through the activity's two DAOs, cast to entity iterables and
 * copied field by field. The whole body sits in one try, so a failing read, cast or write gives
 * the caller null rather than the file.
 */
package app.settings

import android.os.CancellationSignal
import app.data.dao.FavoriteQueryCallable
import app.data.dao.UserHistoryQuery
import com.synolix.nnland.data.local.db.UserDataDatabase_Impl
import com.synolix.nnland.data.local.db.entities.Favorite
import com.synolix.nnland.data.local.db.entities.UserHistory
import com.synolix.nnland.ui.settings.BackupActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Exports a fixed list of preferences, all favorites and the most recent watch history
 * as a single JSON file in the app cache dir.
 *
 * Returns the written file, or null if anything fails.
 */
class BackupExporter(private val activity: BackupActivity) {

    suspend operator fun invoke(): File? {
        return try {
            val root = JSONObject()
            root.put("v", 1)
            root.put("app_version", "2.2.4")
            root.put("created_at", System.currentTimeMillis())

            // ── Preferences (only keys that are set) ─────────────────────
            val prefs = JSONObject()
            // Each key is looked up on its own. A key whose getSetting result is null is left out
            // of prefs entirely, rather than written as a JSON null.
            val keys = listOf(
                "session.portal_id", "session.portal_host", "session.portal_scheme",
                "player.preferred", "settings.language", "player.live", "player.vod", "player.series",
                "parental.pin", "parental.locked.live", "parental.locked.vod", "parental.locked.series",
                "settings.stream_type",
                "player.hw_accel", "player.buffer_size", "player.audio_lang", "player.sub_lang",
                "player.autoplay_next", "player.pip_enabled", "player.background_audio",
            )
            for (key in keys) activity.prefs.getSetting(key)?.let { prefs.put(key, it) }
            root.put("prefs", prefs)

            // ── Favorites ────────────────────────────────────────────────
            val favoritesArray = JSONArray()
            val favoriteDao = activity.favoriteDao
            // Favorites have no LIMIT, so every row is exported, newest addedAt first.
            val favoritesQuery = r0.t_2.e(0, "SELECT * FROM favorite ORDER BY addedAt DESC")
            val favorites = E.e_2.F(
                favoriteDao.db as UserDataDatabase_Impl,
                CancellationSignal(),
                FavoriteQueryCallable(favoriteDao, favoritesQuery, 0),
            ) as Iterable<Favorite>
            favorites.forEach { favorite ->
                favoritesArray.put(JSONObject().apply {
                    put("type", favorite.type)
                    put("contentId", favorite.contentId)
                    put("addedAt", favorite.addedAt)
                })
            }
            root.put("favorites", favoritesArray)

            // ── Watch History (most-recent first, capped) ────────────────
            val historyArray = JSONArray()
            val historyDao = activity.historyDao
            // The LIMIT ? placeholder, at parameter index 1, is the only thing that caps how many
            // history rows are read.
            val historyQuery = r0.t_2.e(1, "SELECT * FROM user_history ORDER BY lastPlayedAt DESC LIMIT ?")
            historyQuery.w(1, HISTORY_LIMIT)
            val history = E.e_2.F(
                historyDao.db as UserDataDatabase_Impl,
                CancellationSignal(),
                UserHistoryQuery(historyDao, historyQuery, 3),
            ) as Iterable<UserHistory>
            history.forEach { item ->
                historyArray.put(JSONObject().apply {
                    put("type", item.type)
                    put("contentId", item.contentId)
                    // org.json drops a key whose value is put as null. JSONObject.NULL keeps
                    // parentId present, as an explicit null, when an entry has none.
                    put("parentId", item.parentId ?: JSONObject.NULL)
                    put("positionMs", item.positionMs)
                    put("durationMs", item.durationMs)
                    put("completed", item.completed)
                    put("lastPlayedAt", item.lastPlayedAt)
                })
            }
            root.put("history", historyArray)

            // The name only has minute precision, and outputStream() truncates an existing file.
            // Two exports in the same minute therefore share one name, and the later export
            // replaces the earlier one.
            val stamp = SimpleDateFormat("yyyyMMdd-HHmm", Locale.US).format(Date())
            val file = File(activity.cacheDir, "goplay-backup-$stamp.json")
            // toString(2) indents by two spaces, and use closes the stream even when write throws.
            file.outputStream().use { stream -> stream.write(root.toString(2).toByteArray()) }
            file
        } catch (exception: Throwable) {
            null
        }
    }

    companion object {
        /**
         * Upper bound on exported history rows, paired with the history query's LIMIT placeholder.
         */
        private const val HISTORY_LIMIT = 200
    }
}
