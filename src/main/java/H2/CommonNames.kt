package H2

// The shared dialog helper and activity base under the package the channel browser imports them
// from.

typealias DialogHelper = app.ui.common.DialogHelper

typealias ThemedActivity = app.ui.common.ThemedActivity
