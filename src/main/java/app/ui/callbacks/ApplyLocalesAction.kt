package app.ui.callbacks

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/**
 * The main-thread action StartupSettingsApplier posts as `RunnableAction(collectors = 25, arg1 = locale)`:
 * sets the app's locales (an empty list follows the device's).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun RunnableAction(collectors: Int, arg1: LocaleListCompat): Runnable =
    Runnable { AppCompatDelegate.setApplicationLocales(arg1) }
