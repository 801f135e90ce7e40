// Names androidx.lifecycle.PausingDispatcherKt.whenStarted (LifecycleOwner extension) under the shrunk name h.
@file:Suppress("DEPRECATION")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

suspend fun <T> LifecycleOwner.h(block: suspend CoroutineScope.() -> T): T = whenStarted(block)
