package injection

/** The settings hub's Hilt base: GeneratedHiltActivity (variant 5 = SettingsActivity, injector case 22). */
typealias InjectedActivity = app.pairing.GeneratedHiltActivity
