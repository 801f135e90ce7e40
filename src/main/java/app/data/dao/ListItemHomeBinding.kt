package app.data.dao

/** The settings tile row's binding (root, icon, label; kind 5): the tile role of the merged LiveStreamDao. */
typealias ListItemHomeBinding = app.settings.LiveStreamDao
