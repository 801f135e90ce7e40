package app.browse

import kotlinx.coroutines.CoroutineScope

class SyncStarter(
    val owner: BrowseViewModel
) {
    /**
     * Suspends for as long as catalogRevision keeps emitting.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val vm = owner
        // Each finished catalog sync raises the revision; UpdateCollector ignores 0 (no sync yet).
        vm.catalogRevision.revisionFlow.collect(UpdateCollector(0, vm))
    }
}
