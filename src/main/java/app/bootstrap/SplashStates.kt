package app.bootstrap

import app.catalog.AppUtils
import app.sync.CatalogSync
import app.sync.runCatalogSync
import com.synolix.nnland.domain.model.BootstrapConfig

/** What the splash screen shows (rendered by CatchUpEventHandler kind 10). */
sealed interface SplashState

/** Start-up work is running: loader and status text. */
object LoadingState : SplashState

/**
 * Start-up is done: [loggedIn] goes home (CategoriesActivity), otherwise to the login screen with
 * the [config]'s panels; [sessionInvalid] tells the login screen the stored session was rejected.
 */
class ReadyState(
    @JvmField val config: BootstrapConfig,
    @JvmField val loggedIn: Boolean,
    @JvmField val sessionInvalid: Boolean,
) : SplashState

/** Start-up failed with [error] (NetworkError, HttpError or another AppUtils error): retry/leave dialog. */
class SplashError(@JvmField val error: AppUtils) : SplashState

/** The view model's state as the splash renderer takes it. */
fun BootstrapState.toSplashState(): SplashState = when (this) {
    is ScreenState -> ReadyState(config, signedIn, rejected)
    is StartFailed -> SplashError(error)
    else -> LoadingState
}

/** The catalog sync the bootstrap starts once the stored account checks out. */
suspend fun CatalogSync.syncCatalog() = runCatalogSync()
