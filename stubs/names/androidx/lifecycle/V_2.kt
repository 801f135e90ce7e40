// Names androidx.lifecycle LifecycleOwnerKt.getLifecycleScope (e), ViewModelKt.getViewModelScope (g), PausingDispatcherKt.whenStarted (h).
@file:Suppress("DEPRECATION")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object V_2 {
    @JvmStatic
    fun e(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun g(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    suspend fun <T> h(owner: LifecycleOwner, block: suspend CoroutineScope.() -> T): T = owner.whenStarted(block)
}
