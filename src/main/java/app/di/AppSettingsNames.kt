package app.di

import com.synolix.nnland.NonLandPlayApp
import settings.SettingsStore

/** The App's settings store (its injected `appComponent` field), as StartupSettingsApplier names it. */
val NonLandPlayApp.prefs: SettingsStore get() = appComponent

/** The languages the UI is localised into (NonLandPlayApp.SupportedLanguages). */
val NonLandPlayApp.Companion.supportedLanguages: Set<String> get() = NonLandPlayApp.SupportedLanguages
