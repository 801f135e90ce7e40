package app.player

import app.rating.MediaKind
import app.rating.TitleMatcher
import coil.load
import com.synolix.nnland.ui.player.PlayerActivity

/**
 * The TMDB logo of the playing movie or series, shown in posterView: by [tmdbId] when the panel
 * gave one, else by searching [title] (and [year]). Any lookup failure leaves the view as it is.
 */
suspend fun PlayerActivity.loadPoster(kind: MediaKind, tmdbId: Int, title: String, year: Int?) {
    if (title.isBlank() && tmdbId <= 0) return
    val lang = TitleMatcher.resolveLanguage(prefs.getSetting("settings.language"))
    val apiKey = prefs.getSetting("integrations.tmdb_api_key").orEmpty().ifBlank { "YOUR_TMDB_API_KEY" }
    val logo = try {
        val byId = if (tmdbId > 0) TitleMatcher.getLogoUrl(tmdbApi, kind, tmdbId, lang, apiKey) else null
        byId ?: if (title.isNotBlank()) TitleMatcher.findTmdbMatch(tmdbApi, kind, title, year, lang, apiKey).second else null
    } catch (_: Throwable) {
        null
    }
    logo?.takeIf { it.isNotBlank() }?.let { url ->
        binding.posterView.load(url) { crossfade(true) }
    }
}
