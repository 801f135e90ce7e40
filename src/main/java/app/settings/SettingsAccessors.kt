package app.settings

import com.synolix.nnland.ui.settings.PlayerSettingsActivity
import com.synolix.nnland.ui.settings.SettingsActivity
import settings.SettingsStore

// The settings helpers name the screens' injected store by its Java getter or as a function; these
// hand on to the `prefs` property (Kotlin can't call a property's getter by its JVM name).
fun SettingsActivity.getPrefs(): SettingsStore = prefs
fun SettingsActivity.settingsStore(): SettingsStore = prefs
fun PlayerSettingsActivity.getPrefs(): SettingsStore = prefs

/** SettingsStore's read under the name some helpers use. */
suspend fun SettingsStore.getString(key: String): String? = getSetting(key)

/** The settings tile adapter's click target: a bound `::onTileClick` reference. */
typealias ItemClickHolder = P4.g0_2

/** The choice listener of the player-settings list dialogs (saves the picked value, then refreshes). */
typealias FilterLambda = PlayerBufferListener

/** The support dialog's address forms: shown without scheme, opened with one. */
fun SettingsActivity.withoutScheme(url: String): String = stripUrlScheme(url)
fun SettingsActivity.withScheme(url: String): String = normalizeUrl(url)

/** The stream-type dialog's Save button (kind 3: save on IO, then dismiss), named without an import. */
typealias ActionClickListener = app.ui.common.ActionClickListener
