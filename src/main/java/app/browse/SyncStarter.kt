/*
 * Collects the owner's catalog revision flow until the calling coroutine is cancelled, passing
 * each revision to a mode-0 UpdateCollector bound to that view model.
 */
package app.browse

import kotlinx.coroutines.CoroutineScope

class SyncStarter(
    val owner: BrowseViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val vm = owner
        // 2. 监听同步状态
        // UpdateCollector 内部会拦截，如果 value 是 0 则忽略。
        vm.synchronizer.catalogRevision.collect(UpdateCollector(0, vm))
    }
}
