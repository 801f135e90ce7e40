// Names kotlinx.coroutines.flow.MutableStateFlow (StateFlowImpl): c() = getValue, b(expect, update) = compareAndSet.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)

package S4

import kotlinx.coroutines.flow.MutableStateFlow

class y_2<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    fun c(): T = value

    fun b(expect: T, update: T): Boolean = compareAndSet(expect, update)
}
