/*
 * Resolves a TMDB id and a logo image for a movie, then calls the cast, certification and
 * recommendation loaders. A positive id from the DTO is tried first for the logo. If that yields
 * nothing, a title-and-year search supplies the image, and it also supplies the id only when the
 * DTO had no usable one. All three loaders need a final id above zero.
 */
package syvaria

import android.view.View
import androidx.lifecycle.G_2
import app.rating.TitleMatcher
import app.rating.VodType
import coil.Coil
import coil.request.ImageRequest
import com.synolix.nnland.data.remote.dto.VodInfoDto
import com.synolix.nnland.ui.voddetail.VodDetailActivity

/**
 * Looks up the TMDB logo for [movie] (by its TMDB id, else by title and release year), shows it,
 * then loads cast, certification and recommendations for the resolved TMDB id.
 */
internal suspend fun VodDetailActivity.loadMetadataBody(movie: VodInfoDto) {
    val selectedMediaType = VodType.MOVIE
    val language = TitleMatcher.resolveLanguage(prefs.getSetting("settings.language"))
    val tmdbKey = prefs.getSetting("integrations.tmdb_api_key") ?: ""
    val apiKey = if (tmdbKey.isBlank()) "YOUR_TMDB_API_KEY" else tmdbKey
    // A missing or non-numeric id becomes 0, which every later check treats as no id.
    var tmdbId = movie.tmdbId?.toIntOrNull() ?: 0
    var logoUrl: String? = null
    if (tmdbId > 0) {
        logoUrl = TitleMatcher.getLogoUrl(tmdbApi, selectedMediaType, tmdbId, language, apiKey)
    }
    if (logoUrl.isNullOrBlank()) {
        val (m, poster) = TitleMatcher.findTmdbMatch(
            tmdbApi,
            selectedMediaType,
            movie.name ?: "",
            TitleMatcher.parseYear(movie.releaseDate),
            language,
            apiKey,
        )
        // A search match never replaces an id taken from the DTO; for example, DTO id 550 with
        // match 603 keeps 550.
        if (tmdbId == 0 && m > 0) {
            tmdbId = m
        }
        logoUrl = poster
    }
    if (!logoUrl.isNullOrBlank()) {
        // With no logo URL, the view's visibility is left as it was.
        binding.logoImage.visibility = View.VISIBLE
        val logoView = binding.logoImage
        val imageLoader = Coil.imageLoader(logoView.context)
        val request = ImageRequest.Builder(logoView.context)
            .data(logoUrl)
            .target(logoView)
            .crossfade(true)
            .listener(G_2(8, this))
            .build()
        imageLoader.enqueue(request)
    }
    if (tmdbId > 0) {
        loadCast(tmdbId, true, apiKey)
    }
    // Fetch certification / age rating
    if (tmdbId > 0) {
        loadCertification(tmdbId, true, apiKey)
    }
    // Fetch recommendations
    if (tmdbId > 0) {
        loadRecommendations(tmdbId, true, apiKey)
    }
}
