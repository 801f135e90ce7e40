package app.browse

/** UpdateCollector's name (kind 6) for the movie detail view model, whose saved position it tracks. */
typealias PlaybackTracker = syvaria.VodDetailViewModel
