/*
 * Picks a title for the current item, which is the parent series name for series content and
 * otherwise streamName. It looks up a match through TitleMatcher and loads the match's second
 * value, a poster path, into posterView.
 */
package app.player

import app.rating.MediaItem
import app.rating.TitleMatcher
import coil.load
import com.synolix.nnland.ui.player.PlayerActivity

suspend fun PlayerActivity.loadPoster(vodItem: MediaItem?) {
    val contentType = getContentType()
    var titleCandidate: String? = when (contentType) {
        "series" -> {
            val parentId = intent.getIntExtra("parent_id", -1)
            // A parent id of zero or less, a failed query or no result leaves the candidate null,
            // so it falls back to streamName.
            if (parentId > 0) {
                runCatching {
                    seriesDao.getSeriesItemsByIds(listOf(parentId)).firstOrNull()?.name
                }.getOrNull()
            } else null
        }
        else -> streamName
    }

    if (titleCandidate == null) {
        titleCandidate = streamName
    }

    val prefs = getPrefs()
    val appLang = prefs.getSetting("settings.language")
    val tmdbLang = TitleMatcher.resolveLanguage(appLang)
    val tmdbApiKey = prefs.getSetting("integrations.tmdb_api_key").orEmpty().ifBlank { "YOUR_TMDB_API_KEY" }

    if (tmdbApiKey.isBlank() || titleCandidate.isNullOrBlank()) return

    val media = try {
        TitleMatcher.findTmdbMatch(tmdbApi, vodItem, titleCandidate, null, tmdbLang, tmdbApiKey)
    } catch (e: Throwable) { null }
    val posterPath = media?.second

    // A missing or blank path leaves posterView untouched, and load errors are dropped by the
    // empty listener.
    posterPath?.takeIf { it.isNotBlank() }?.let { path ->
        binding.posterView.load(path) {
            crossfade(true)
            listener(onError = { _, _ -> })
        }
    }
}
