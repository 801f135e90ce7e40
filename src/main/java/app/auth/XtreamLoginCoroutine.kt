/*
 * Runs one login attempt against the selected panel's player API and turns the outcome into a
 * single login state update. The portal's reply is checked in order: an explicit error message
 * with no account info, then the account's `auth` flag and status, and only an active or trial
 * account with `auth` equal to 1 gets through. The accepted login writes the session and account
 * settings before publishing the navigation target. Network, HTTP and unexpected failures each map
 * to a user-facing message. Cancellation is rethrown instead.
 */
package app.auth

import android.app.Application
import app.network.PortalHttpException
import kotlinx.coroutines.flow.update
import com.synolix.nnland.R
import com.synolix.nnland.domain.model.Panel
import java.io.IOException
import kotlinx.coroutines.CancellationException

/**
 * Authenticates a set of credentials against an Xtream Codes portal, persists the session on
 * success, and updates the login state (`navigateTo` on success, or `error` on failure).
 *
 * The portal response decides whether the account is usable; its `user_info` and `server_info`
 * are stored in the settings.
 */
internal class XtreamLoginCoroutine(
    private val repository: LoginViewModel,
    private val panel: Panel,
    private val username: String,
    private val password: String,
    private val application: Application,
) {
    suspend operator fun invoke() {
        val api = repository.xtream
        try {
            val response = api.authenticate(panel.playerApiUrl, username, password)
            // A missing or whitespace-only error becomes empty, so it does not count as a portal
            // rejection.
            val upstreamError = response.error?.trim().orEmpty()
            // The portal answered with an error message and no account info.
            if (response.userInfo == null && upstreamError.isNotEmpty()) {
                LoginViewModel.log.warn { upstreamError }
                // This is a case-insensitive substring match, so a message like "Invalid
                // user_agent" picks the dedicated blocked message.
                val isAgentBlock = upstreamError.contains("USER_AGENT", ignoreCase = true)
                val message = if (isAgentBlock) {
                    application.getString(R.string.login_error_user_agent_blocked)
                } else {
                    application.getString(R.string.login_error_portal_rejected, upstreamError)
                }
                updateState { copy(isSubmitting = false, error = message) }
                return
            }
            val info = response.userInfo
            // A missing `user_info` or `auth` becomes 0, which the generic check below treats as
            // invalid credentials.
            val auth = info?.auth ?: 0
            // Lowercasing lets "Active" or "EXPIRED" match the literals below.
            val status = info?.status?.lowercase().orEmpty()
            // The expired and banned checks run before the generic one so that they give their own
            // messages. For example, auth=1 with status "Expired" shows the expired message, but
            // auth=0 with the same status shows invalid credentials.
            if (auth == 1 && status == "expired") {
                updateState { copy(isSubmitting = false, error = application.getString(R.string.login_error_expired)) }
                return
            }
            if (auth == 1 && (status == "banned" || status == "disabled")) {
                updateState {
                    copy(isSubmitting = false, error = application.getString(R.string.login_error_banned))
                }
                return
            }
            if (auth != 1 || (status != "active" && status != "trial")) {
                LoginViewModel.log.warn { "auth=$auth status=$status" }
                updateState {
                    copy(
                        isSubmitting = false,
                        error = application.getString(R.string.login_error_invalid_credentials),
                    )
                }
                return
            }
            val prefs = repository.prefs
            prefs.putSetting("session.username", username)
            prefs.putSetting("session.password", password)
            prefs.putSetting("session.portal_id", panel.id)
            prefs.putSetting("session.portal_host", panel.host)
            prefs.putSetting("session.portal_scheme", panel.scheme)
            // The panel's time zone offset in seconds, or null when it can't be determined.
            prefs.putSetting(
                "session.panel_tz_offset_sec",
                LoginViewModel.computeServerOffset(repository, response.serverInfo)?.toString(),
            )
            // At this point `userInfo` is never null, because `auth` can only be 1 when it was
            // present, so this block always runs.
            response.userInfo?.let { account ->
                prefs.putSetting("account.exp_date", account.expDate)
                prefs.putSetting("account.status", account.status)
                prefs.putSetting("account.is_trial", account.isTrial)
                prefs.putSetting("account.max_connections", account.maxConnections)
                prefs.putSetting("account.active_connections", account.activeConnections)
            }
            // The session carries the panel's `baseUrl`, not the `playerApiUrl` used to
            // authenticate.
            val session = Session(username, password, panel.baseUrl)
            updateState { copy(isSubmitting = false, navigateTo = session) }
        } catch (error: IOException) {
            // Only DNS and connect failures count as unreachable. Other I/O errors, such as socket
            // timeouts, fall back to the invalid-credentials message.
            val connectionProblem = error is java.net.UnknownHostException || error is java.net.ConnectException
            LoginViewModel.log.error { connectionProblem }
            val message = if (connectionProblem) {
                application.getString(R.string.login_error_portal_unreachable)
            } else {
                application.getString(R.string.login_error_invalid_credentials)
            }
            updateState { copy(isSubmitting = false, error = message) }
        } catch (error: PortalHttpException) {
            LoginViewModel.log.error { error.code }
            updateState {
                copy(isSubmitting = false, error = application.getString(R.string.login_error_invalid_credentials))
            }
        } catch (@Suppress("TooGenericExceptionCaught") error: Throwable) {
            // The `Throwable` catch would otherwise swallow coroutine cancellation. Rethrowing
            // lets cancellation propagate and leaves the state untouched.
            if (error is CancellationException) throw error
            // Unexpected error; show the generic login-failed copy to the user.
            LoginViewModel.log.report { "unexpected: $error" }
            updateState {
                copy(isSubmitting = false, error = application.getString(R.string.login_error_invalid_credentials))
            }
        }
    }

    /**
     * Every exit path except cancellation goes through here and sets isSubmitting to false.
     */
    private fun updateState(transform: LoginState.() -> LoginState) {
        // `MutableStateFlow.update` applies the transform in a compare-and-set loop and may retry
        // it, so transforms must only copy the state.
        repository._state.update(transform)
    }
}
