package app.pairing

import com.synolix.nnland.ui.pairing.PairedDevicesActivity
import com.synolix.nnland.ui.pairing.PhonePairingActivity
import settings.SettingsStore

/** The phone screen's settings store, as SessionSettingsLoader reads it. */
internal fun PhonePairingActivity.getPrefs(): SettingsStore = settingsStore

/** Empties the device list and shows [text] in its place (the screen's showDevices). */
internal fun PairedDevicesActivity.showDevices(text: String) = PairedDevicesActivity.showDevices(this, text)
