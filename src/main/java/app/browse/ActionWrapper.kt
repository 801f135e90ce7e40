package app.browse

/**
 * Returns a suspend action that runs [block] and returns its result.
 */
internal fun <T> wrapAction(block: suspend () -> T): suspend () -> T = { block() }
