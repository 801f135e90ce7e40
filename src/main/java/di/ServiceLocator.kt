package di

/** The TV's pairing key-pair holder under the package the QR step imports it from. */
typealias ServiceLocator = common.ServiceLocator
