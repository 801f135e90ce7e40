package app.base

/** The shared Hilt base of six activities (app.pairing.GeneratedHiltActivity) under the name PlayStreamEpgActivity uses. */
typealias BaseActivity = app.pairing.GeneratedHiltActivity
