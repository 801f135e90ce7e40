package app.datastore2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

// Runs the transform and sets the flag on the MutablePreferences it returns.
suspend fun PreferencesEditLambda(data: Preferences, block: suspend (Preferences) -> Preferences): MutablePreferences {
    // Throws ClassCastException if the block returns a Preferences that is not a
    // MutablePreferences.
    val m = block(data) as MutablePreferences
    m.b.a.set(true)
    return m
}
