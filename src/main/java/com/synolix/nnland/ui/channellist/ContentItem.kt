package com.synolix.nnland.ui.channellist

/** The filmography screen's name for a listed item (live channel, movie or series). */
typealias ContentItem = app.browse.FavoriteItem
