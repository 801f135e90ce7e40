/*
 * Fills the player's movie details in two stages. First, the local VOD row for streamId gives the
 * cover and title, with streamName standing in when the read fails. Then a remote info request,
 * using session values from preferences, gives the meta line, the plot and a poster lookup. Views
 * are set after withContext returns, so the caller's context must be allowed to touch views.
 */
package app.player

import android.view.View
import com.synolix.nnland.R
import com.synolix.nnland.ui.player.PlayerActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.RatingType

suspend fun PlayerActivity.loadVodInfo() {
    val stream = runCatching {
        vodStreamDao.getByIds(listOf(streamId)).firstOrNull()
    }.getOrNull()

    // A missing row or null icon falls back to the placeholder drawable.
    val coverUrl = stream?.streamIcon
    G0.a_2.a(this).b(
        Q0.h_2(this).also {
            it.c = coverUrl ?: R.drawable.poster_placeholder
            it.d(R.drawable.poster_placeholder)
            it.c(R.drawable.poster_placeholder)
            it.e(binding.ivPoster)
        }.a()
    )
    val vodStream = stream?.name ?: streamName
    binding.tvTitle.setText(vodStream)

    try {
        val username = getPrefs().getSetting("session.username").orEmpty()
        val password = getPrefs().getSetting("session.password").orEmpty()
        val portalHost = getPrefs().getSetting("session.portal_host").orEmpty()
        // Missing settings read as empty strings, and a blank scheme becomes http.
        val scheme = getPrefs().getSetting("session.portal_scheme").orEmpty().ifBlank { "http" }
        val baseUrl = "$scheme://$portalHost/player_api.php"

        // Runs on IO; any failure but cancellation shows the no-description text (the catch).
        val response = withContext(Dispatchers.IO) { fetchVodInfo(baseUrl, username, password) }
        val info = response.info

        val year = info?.releaseDate?.takeIf { it.isNotBlank() }?.take(4)
        val rating = info?.rating?.takeIf { it.isNotBlank() }
        val genre = info?.genre?.takeIf { it.isNotBlank() }
        // For example, 2019, Drama and 7.5 give "2019 · Drama · ★ 7.5". When all three are absent,
        // the line is empty and gets hidden.
        val meta = listOfNotNull(year, genre, rating?.let { "★ $it" }).joinToString(" · ")
        binding.tvMeta.setText(meta)
        binding.tvMeta.visibility = if (meta.isNotBlank()) View.VISIBLE else View.GONE

        // A plot that is blank but not null does not fall through to description; it goes straight
        // to the fallback text.
        val plot = (info?.plot ?: info?.description)?.takeIf { it.isNotBlank() }
            ?: getString(R.string.no_description_available)
        binding.tvPlot.setText(plot)
        binding.tvPlot.visibility = View.VISIBLE

        val tmdbId = info?.tmdbId?.toIntOrNull() ?: 0
        val movieName = info?.name ?: if (stream != null) stream.name else streamName

        // Unlike the meta year, this finds the first 19xx or 20xx run, so "Released 2015" gives
        // 2015.
        val titleYear = info?.releaseDate
            ?.takeIf { it.isNotBlank() }
            ?.let { d -> Regex("(19|20)\\d{2}").find(d)?.value?.toIntOrNull() }
        loadPoster(RatingType.MOVIE, tmdbId, movieName, titleYear)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        x1.e_2.v()
        binding.tvPlot.setText(getString(R.string.no_description_available))
    }
}
