/*
 * Reads five account and session values from the settings store into one AccountInfo, passing each
 * value on exactly as stored, with no parsing or defaults.
 */
package app.account

import settings.SettingsStore

class AccountInfoLoader(private val dataStore: SettingsStore) {

    suspend fun load(): AccountInfo = AccountInfo(
        username          = dataStore.getSetting("session.username"),
        status            = dataStore.getSetting("account.status"),
        expDate           = dataStore.getSetting("account.exp_date"),
        maxConnections    = dataStore.getSetting("account.max_connections"),
        activeConnections = dataStore.getSetting("account.active_connections")
    )
}
