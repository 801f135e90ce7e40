package channellist

/** The search screen's name for a result row item: live channel, movie or series (sealed). */
typealias ContentItem = app.browse.FavoriteItem
