/*
 * Awaiting it only calls clear on the settings store it was given.
 */
package app.account

import settings.SettingsStore

class SessionWaiter(private val dataStore: SettingsStore) {

    suspend fun await() {
        dataStore.clear()
    }
}
