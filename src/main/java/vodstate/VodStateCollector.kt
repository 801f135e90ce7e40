package vodstate

/** The movie detail's name for its state collector (kind 1 binds each state to the screen). */
internal typealias VodStateCollector = app.voddetail.VodDetailCollector
