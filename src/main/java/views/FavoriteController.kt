package views

/**
 * Type of SettingsActivity's `helper` field, which nothing sets or reads (the shrinker kept the field
 * but not its class); any object fits.
 */
typealias FavoriteController = Any
