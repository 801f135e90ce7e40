// Names kotlinx.coroutines.flow.MutableStateFlow (getValue / compareAndSet as the library's); hands on to a MutableStateFlow.
@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class, kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)

package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

class AtomicState<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial)
