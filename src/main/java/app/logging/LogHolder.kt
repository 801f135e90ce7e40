package app.logging

/** The person search's name for the app's log (logging.LogHolder). */
typealias LogHolder = logging.LogHolder
