package app.stats

/** The movie detail's name for the app's log (logging.LogHolder). */
typealias LogHolder = logging.LogHolder
