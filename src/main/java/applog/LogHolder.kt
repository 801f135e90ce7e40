package applog

/** The sync and network code's log under the package the pairing QR step imports it from. */
typealias LogHolder = logging.LogHolder
