package app.player

import app.rating.MediaKind
import app.rating.TitleMatcher
import coil.load
import com.synolix.nnland.ui.player.PlayerActivity

/** Shows the TMDB logo of the playing title: by [tmdbId] when the panel knows it, else by a title search. */
suspend fun PlayerActivity.loadPoster(kind: MediaKind, tmdbId: Int, title: String, year: Int?) {
    val contentType = contentType
    var titleCandidate: String? = when (contentType) {
        "series" -> {
            // A parent id of -1 or less means none. A failed lookup gives null, and the title then
            // falls back to streamName.
            val parentId = intent.getIntExtra("parent_id", -1)
            if (parentId > 0) {
                runCatching {
                    seriesRepository.getSeriesItemsByIds(listOf(parentId)).firstOrNull()?.name
                }.getOrNull()
            } else null
        }
        else -> title.ifBlank { streamName }
    }

    if (titleCandidate == null) {
        titleCandidate = streamName
    }

    val appLang = settingsStore.getSetting("settings.language")
    val tmdbLang = TitleMatcher.resolveLanguage(appLang)
    // Because of ifBlank, the key is never blank, so the check below returns only on a blank
    // title.
    val tmdbApiKey = settingsStore.getSetting("integrations.tmdb_api_key").orEmpty().ifBlank { "YOUR_TMDB_API_KEY" }

    if (tmdbApiKey.isBlank() || titleCandidate.isNullOrBlank()) return

    // Any lookup failure means no poster is loaded.
    val media = try {
        if (tmdbId > 0) tmdbId to TitleMatcher.getLogoUrl(tmdbApi, kind, tmdbId, tmdbLang, tmdbApiKey)
        else TitleMatcher.findTmdbMatch(tmdbApi, kind, titleCandidate, year, tmdbLang, tmdbApiKey)
    } catch (e: Throwable) { null }
    val posterPath = media?.second

    posterPath?.takeIf { it.isNotBlank() }?.let { path ->
        binding.posterView.load(path) {
            crossfade(true)
            listener(onError = { _, _ -> })
        }
    }
}
