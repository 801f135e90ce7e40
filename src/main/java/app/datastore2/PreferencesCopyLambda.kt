package app.datastore2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun PreferencesCopyLambda(
    preferences: Preferences,
    block: suspend (MutablePreferences) -> Unit
): Preferences {
    // Copy the preferences into a new, unfrozen MutablePreferences
    val mutablePreferences = preferences.asMap().toMutableMap()
    val prefs = MutablePreferences(mutablePreferences, false)

    // Run the block on the copy
    block(prefs)

    // Changes made in the block land only in the copy, so the caller's preferences stay as they
    // were.
    return prefs
}
