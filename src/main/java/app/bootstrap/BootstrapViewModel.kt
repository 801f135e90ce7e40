/*
 * Drives app start-up as a state machine exposed through a StateFlow. start fetches the bootstrap
 * config and saves its URLs, integration key and player settings; if the fetch fails it builds an
 * offline config or ends in StartFailed. With a config in hand, login reads the stored credential,
 * checks it against the portal's player_api endpoint within eight seconds, then asks the pairing
 * client before launching catalog sync. Each outcome becomes a ScreenState whose signedIn and
 * rejected flags tell the UI where to go. All steps share SettingsStore, so clearing it on
 * rejection also drops the portal host that a later offline fallback needs.
 */
package app.bootstrap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synolix.nnland.data.remote.dto.AppSection
import com.synolix.nnland.data.remote.dto.ButtonSection
import com.synolix.nnland.data.remote.dto.IntegrationsSection
import com.synolix.nnland.data.remote.dto.SettingsSection
import com.synolix.nnland.data.remote.dto.UrlsSection
import com.synolix.nnland.domain.model.BootstrapConfig
import com.synolix.nnland.domain.model.Panel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import app.pairing.PairingClient
import settings.SettingsStore
import app.sync.BootstrapRepository
import app.sync.CatalogSync
import xtream.ApiService
import app.catalog.AppUtils
import app.sync.BootstrapRepository.BootstrapFailure
import app.catalog.MaintenanceError
import app.catalog.UnknownResult

/**
 * Loading is the only state nested here; ScreenState and StartFailed implement this interface at
 * top level.
 */
sealed interface BootstrapState {
    object Loading : BootstrapState
}

/**
 * Result of a finished start-up: signedIn means proceed into the app, rejected means the stored
 * credential was purged, and both false means no complete credential was stored.
 */
data class ScreenState(
    val config: BootstrapConfig,
    val signedIn: Boolean = false,
    val rejected: Boolean = false,
) : BootstrapState

/** Start-up failed with [error] (backend unreachable with nothing cached, maintenance, ...). */
class StartFailed(val error: AppUtils) : BootstrapState

/**
 * Startup flow:
 *  1. Load config + panels from the bootstrap repository, falling back to the
 *     built-in panel list plus the cached portal when the fetch fails.
 *  2. Validate the stored credential against the portal.
 *  3. Check the pairing session: an ended session purges the credential,
 *     otherwise the catalog sync starts and the user proceeds.
 */
class BootstrapViewModel(
    private val bootstrapRepo: BootstrapRepository,
    private val prefs: SettingsStore,
    private val xtream: ApiService,
    private val catalogSync: CatalogSync,
    private val pairingClient: PairingClient,
) : ViewModel() {

    /**
     * Starts at Loading so collectors see a state before the launched work finishes; only this
     * class writes it.
     */
    private val _state = MutableStateFlow<BootstrapState>(BootstrapState.Loading)
    val state: StateFlow<BootstrapState> = _state.asStateFlow()

    init {
        // Runs once on creation; the UI can call start again to retry after StartFailed.
        start()
    }

    fun start() {
        // Resetting to Loading first lets a retry show progress again.
        _state.value = BootstrapState.Loading
        // Only a fetched config is saved, never the offline one; when fallback returns null it has
        // already set StartFailed, so the coroutine returns without calling login.
        viewModelScope.launch {
            // Fall back to the built-in panels and cached portal when the fetch fails.
            val config = runCatching { bootstrapRepo.getConfig() }
                .onSuccess { saveConfig(it) }
                .getOrElse { fallback(it) ?: return@launch }
            login(config)
        }
    }

    /** Credential validation + pairing gate. */
    private suspend fun login(config: BootstrapConfig) {
        // If any of the three values is missing or blank after trimming, the network check is
        // skipped and the sign-in screen shows.
        val username = prefs.getSetting("session.username").orEmpty().trim()
        val password = prefs.getSetting("session.password").orEmpty().trim()
        val portalHost = prefs.getSetting("session.portal_host").orEmpty().trim()
        if (username.isEmpty() || password.isEmpty() || portalHost.isEmpty()) {
            _state.value = ScreenState(config, rejected = false)
            return
        }
        val scheme = prefs.getSetting("session.portal_scheme").orEmpty().trim()
            .ifEmpty { "http" }
        val baseUrl = "$scheme://$portalHost/player_api.php"

        when (checkAccount(baseUrl, username, password)) {
            AccountStatus.OK -> {
                val pairId = prefs.getSetting("session.pair_session_id").orEmpty().trim()
                // The check runs only for a non-empty pair id; a failing check counts as not
                // ended, while cancellation is rethrown so the coroutine still stops when the
                // scope is cancelled.
                val sessionEnded = pairId.isNotEmpty() &&
                    runCatching { pairingClient.checkSession(pairId) }.onFailure { if (it is CancellationException) throw it }.getOrElse { false }
                if (sessionEnded) {
                    // Pairing session is gone: purge the stored credential and
                    // route to the sign-in / pairing screen.
                    prefs.clear()
                    _state.value = ScreenState(config, rejected = true)
                    return
                }
                // Sync runs in catalogSync's own scope, so it does not delay the signed-in state
                // and is not tied to this ViewModel.
                catalogSync.scope.launch { catalogSync.syncCatalog() }
                _state.value = ScreenState(config, signedIn = true)
            }
            AccountStatus.REJECTED -> {
                // Not authorized, banned or disabled: purge the dead credential.
                prefs.clear()
                _state.value = ScreenState(config, rejected = true)
            }
            // Also reached when the response has no userInfo or checkAccount hits any exception,
            // the timeout included.
            AccountStatus.NETWORK -> {
                // Provider unreachable: proceed without a live check.
                _state.value = ScreenState(config, signedIn = true)
            }
        }
    }

    private enum class AccountStatus { OK, REJECTED, NETWORK }

    private suspend fun checkAccount(baseUrl: String, username: String, password: String): AccountStatus {
        try {
            val user = withTimeout(8_000) { xtream.authenticate(baseUrl, username, password) }
                .userInfo ?: return AccountStatus.NETWORK
            // Active needs auth exactly 1 and a status other than banned or disabled after
            // lowercasing and trimming; a null status passes because the chain yields null, not
            // false. Example: auth 1 with status " Banned " gives REJECTED.
            val active = (user.auth ?: 0) == 1 &&
                user.status?.lowercase()?.trim()?.let { it != "banned" && it != "disabled" } != false
            if (!active) return AccountStatus.REJECTED
            // Refresh the cached account snapshot from the live response.
            prefs.putSetting("account.exp_date", user.expDate)
            prefs.putSetting("account.status", user.status)
            prefs.putSetting("account.is_trial", user.isTrial)
            prefs.putSetting("account.max_connections", user.maxConnections)
            prefs.putSetting("account.active_connections", user.activeConnections)
            return AccountStatus.OK
        } catch (e: Throwable) {
            return AccountStatus.NETWORK
        }
    }

    /**
     * A failed fetch (the repository already served any cached bootstrap): maintenance, or no stored
     * portal to go on offline, ends in the error state (retry/leave dialog); else the offline config.
     */
    private suspend fun fallback(e: Throwable): BootstrapConfig? {
        // Repository failures carry their own typed error; any other throwable is wrapped in
        // UnknownResult.
        val error = (e as? BootstrapFailure)?.error ?: UnknownResult(e)
        // Maintenance ends in StartFailed even when a portal host is stored.
        if (error !is MaintenanceError && prefs.getSetting("session.portal_host").orEmpty().isNotBlank()) {
            return loadConfig()
        }
        _state.value = StartFailed(error)
        return null
    }

    /** Offline fallback: built-in panels plus the cached portal when it isn't among them. */
    private suspend fun loadConfig(): BootstrapConfig {
        // The literal holds one entry, so this yields a single panel from the four fields p1,
        // USERS, portal.example:8080 and http; a missing fourth field would default to http.
        var panels: List<Panel> = "p1|USERS|portal.example:8080|http".split(";").mapNotNull { entry ->
            val parts = entry.split("|")
            // Entries with fewer than three fields or a blank third field are dropped.
            if (parts.size >= 3 && !parts[2].isBlank()) {
                Panel(
                    parts[0].trim(),
                    parts[1].trim(),
                    parts[2].trim(),
                    parts.getOrNull(3)?.trim().orEmpty().ifBlank { "http" },
                    true,
                )
            } else {
                null
            }
        }
        val cachedHost = prefs.getSetting("session.portal_host").orEmpty().trim()
        val cachedScheme = prefs.getSetting("session.portal_scheme").orEmpty().trim()
            .ifBlank { "http" }
        // Host matching ignores case; a stored host missing from the built-ins is prepended as a
        // panel with id cached.
        if (cachedHost.isNotEmpty() && panels.none { it.host.equals(cachedHost, ignoreCase = true) }) {
            panels = listOf(Panel("cached", cachedHost, cachedHost, cachedScheme, true)) + panels
        }
        // p1 stays the default even when the cached panel is prepended; with no panels the id is
        // null.
        val defaultPanelId = if (panels.any { it.id == "p1" }) "p1" else panels.firstOrNull()?.id
        return BootstrapConfig(
            AppSection(null, null, false, null, null, false, false),
            panels,
            defaultPanelId,
            UrlsSection(null, null, null, null, null, null, null),
            ButtonSection(),
            SettingsSection(),
            IntegrationsSection(null),
        )
    }

    /**
     * Each URL value is passed as fetched, so every successful fetch overwrites all seven keys.
     */
    private suspend fun saveConfig(config: BootstrapConfig) {
        prefs.putSetting("urls.signup", config.urls.signup)
        prefs.putSetting("urls.support", config.urls.support)
        prefs.putSetting("urls.telegram", config.urls.telegram)
        prefs.putSetting("urls.whatsapp", config.urls.whatsapp)
        prefs.putSetting("urls.website", config.urls.website)
        prefs.putSetting("urls.privacy", config.urls.privacy)
        prefs.putSetting("urls.terms", config.urls.terms)
        // The TMDB key is written only when non-blank, so an empty value leaves any earlier key.
        config.integrations.tmdbApiKey?.trim()?.takeIf { it.isNotEmpty() }
            ?.let { prefs.putSetting("integrations.tmdb_api_key", it) }
        val settings = config.settings
        // Player choices are stored lowercased and trimmed; a missing one is stored as an empty
        // string.
        prefs.putSetting("srv.player.live", settings.playerLive?.lowercase()?.trim().orEmpty())
        prefs.putSetting("srv.player.vod", settings.playerVod?.lowercase()?.trim().orEmpty())
        prefs.putSetting("srv.player.series", settings.playerSeries?.lowercase()?.trim().orEmpty())
        prefs.putSetting("srv.player.catchup", settings.playerCatchup?.lowercase()?.trim().orEmpty())
        // Missing buffer values fall back to 10 seconds for Exo and 300 milliseconds for VLC,
        // stored as text.
        prefs.putSetting("srv.exo_buffer_sec", (settings.exoBufferSec ?: 10).toString())
        prefs.putSetting("srv.vlc_buffer_ms", (settings.vlcBufferMs ?: 300).toString())
        prefs.putSetting("srv.stream_type", settings.streamType?.lowercase()?.trim().orEmpty())
    }

}
