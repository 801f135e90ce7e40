/*
 * Decides whether to show an account-expiry banner on CategoriesActivity. It reads the expiry time
 * in seconds from SettingsStore and stops unless expiry is within a week. While the account is
 * still unexpired, it shows the banner at most once per eight hours. It then records the show time
 * and posts an ExpiryBannerRunnable to the UI thread.
 */
package app.tasks

import com.synolix.nnland.ui.categories.CategoriesActivity
import settings.SettingsStore

class ExpiryBannerTask(
    private val state: SettingsStore,
    private val activity: CategoriesActivity,
) {
    suspend fun run() {
        val raw = state.getSetting("account.exp_date") ?: return
        val expSeconds = raw.toLongOrNull() ?: return
        if (expSeconds <= 0) return

        val nowMs = System.currentTimeMillis()
        val expMs = expSeconds * 1000L
        val msLeft = expMs - nowMs
        val oneWeekMs = 7L * 24L * 60L * 60_000L
        if (msLeft > oneWeekMs) return

        // Once expired (msLeft ≤ 0), the eight-hour limit is skipped, so every run posts the
        // banner again.
        if (msLeft > 0L) {
            val lastShownMs = state.getSetting("expiry.last_shown_ms")?.toLongOrNull() ?: 0L
            if (nowMs - lastShownMs < 8L * 60L * 60_000L) return
        }

        state.putSetting("expiry.last_shown_ms", nowMs.toString())

        val signup = state.getSetting("urls.signup")
            ?.takeIf { it.isNotBlank() }
        val isTrial = state.getSetting("account.is_trial")
            ?.trim()?.let { it == "1" || it.equals("true", ignoreCase = true) } ?: false

        activity.runOnUiThread(
            ExpiryBannerRunnable(
                activity = activity,
                msLeft = msLeft,
                signupUrl = signup,
                isTrial = isTrial,
            )
        )
    }
}
