package listeners

/** The window-insets listener of the home screen (CallbackDispatcher kind 1). */
typealias ActivityCallbacks = app.ui.callbacks.CallbackDispatcher
