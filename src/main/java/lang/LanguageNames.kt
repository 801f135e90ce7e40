package lang

/** PlayerSettingsActivity names app.lang.LanguageNames from this package. */
typealias LanguageNames = app.lang.LanguageNames
