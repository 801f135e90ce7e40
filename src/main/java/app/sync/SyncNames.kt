package app.sync

import api.AccountApi
import api.ApiService
import api.getXtreamAuth
import com.synolix.nnland.data.remote.dto.XtreamAuthResponse

/** The repository's backend API, as the sign-in step reads it. */
internal val BootstrapRepository.api: AccountApi get() = accountApi

/** The sync manager's portal probe (see [PortalDetector]). */
internal val SyncManager.detector: PortalDetector get() = PortalDetector(xtream)

/**
 * Probes a portal host with a user's credentials: the Xtream login on `player_api.php`, over http
 * and then https; the first answer is the result, null when neither answers.
 */
internal class PortalDetector(private val xtream: ApiService) {
    suspend fun detect(host: String, username: String, password: String): XtreamAuthResponse? {
        for (scheme in listOf("http", "https")) {
            try {
                return xtream.getXtreamAuth("$scheme://$host/player_api.php", username, password)
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
            }
        }
        return null
    }
}

/** A stored latest-episode summary's series lastModified, under the name SeriesUpdateCheck reads it by. */
val com.synolix.nnland.data.local.db.entities.SeriesLatestEpisode.lastUpdate: Long get() = seriesLastModified
