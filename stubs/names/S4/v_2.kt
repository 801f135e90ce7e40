// Names kotlinx.coroutines.flow.ReadonlyStateFlow (asStateFlow()): the state flow [d] it hands every call on to.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)

package S4

import kotlinx.coroutines.flow.MutableStateFlow

class v_2<T>(@JvmField val d: MutableStateFlow<T>) : MutableStateFlow<T> by d
