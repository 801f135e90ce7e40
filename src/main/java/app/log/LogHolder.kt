package app.log

/** The player's name for the app's log (logging.LogHolder). */
typealias LogHolder = logging.LogHolder
