package app.livetv

/** A holder the live screen's Java helpers read a view model's state through (`state.flow`). */
class StateRef<T>(@JvmField val flow: T)
