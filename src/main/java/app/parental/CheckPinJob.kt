/*
 * Decides whether a parental-locked action may run. Items that are not locked, or a stored PIN
 * that is missing or blank, call onAllowed at once; otherwise the PIN prompt is opened on the main
 * thread.
 */
package app.parental

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.SettingsStore

internal suspend fun checkPin(
    activity: Activity,
    preferences: SettingsStore,
    category: String,
    itemId: String?,
    onAllowed: () -> Unit
) {
    if (!ParentalLockHelper.isLocked(preferences, category, itemId)) {
        onAllowed()
        return
    }
    val pin = preferences.getSetting("parental.pin")
    if (pin == null || pin.isBlank()) {
        onAllowed()
        return
    }
    withContext(Dispatchers.Main) {
        promptForPin(activity, pin, category, itemId, onAllowed)
    }
}
