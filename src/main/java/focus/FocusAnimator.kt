package focus

/** The focus-scale helper under the name PlayerSettingsActivity uses (app.catalog.FocusHelper). */
typealias FocusAnimator = app.catalog.FocusHelper
