package app.parental

import android.app.Activity
import android.widget.Toast
import com.synolix.nnland.R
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
    // Items that are not locked pass without reading the PIN.
    if (!ParentalLockHelper.isLocked(preferences, category, itemId)) {
        onAllowed()
        return
    }
    val pin = preferences.getSetting("parental.pin")
    // With no usable PIN, locked items are allowed, not blocked.
    if (pin == null || pin.isBlank()) {
        onAllowed()
        return
    }
    // The prompt builds views, so it runs on the main thread.
    withContext(Dispatchers.Main) {
        promptForPin(activity, pin, category, itemId, onAllowed)
    }
}

/** Asks for the PIN; the right one unlocks the item for this session and opens it, a wrong one keeps it closed. */
private fun promptForPin(activity: Activity, pin: String, category: String, itemId: String?, onAllowed: () -> Unit) {
    ParentalLockHelper.challengePin(activity, activity.getString(R.string.parental_enter_pin)) { entered ->
        if (entered == pin) {
            ParentalLockHelper.sessionUnlocked.add("$category:$itemId")
            onAllowed()
        } else {
            Toast.makeText(activity, R.string.parental_wrong_pin, Toast.LENGTH_SHORT).show()
        }
    }
}
