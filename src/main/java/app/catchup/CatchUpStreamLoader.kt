/*
 * Chooses the live streams that offer an archive and are not in hidden categories, then writes
 * them with the visible category names into the catch-up state.
 */
package app.catchup

import kotlinx.coroutines.flow.update

class CatchUpStreamLoader(private val viewModel: CatchUpViewModel) {

    suspend fun load() {
        val hiddenIds = viewModel.adultFilter.getLiveHiddenIds()
        // The search is called with "%" and a cap of 10000.
        val all = viewModel.categoryRepository.searchLiveStreams("%", 10000)
        // A stream counts if either archive field is positive, so tvArchive 0 with a duration of 3
        // is kept.
        val catchUpStreams = all.filter { s ->
            (s.tvArchive > 0 || s.tvArchiveDuration > 0) && s.categoryId !in hiddenIds
        }
        val cats = viewModel.adultFilter.getVisibleLiveCategories()

        // The LinkedHashMap keeps the visible categories in the order they were returned.
        viewModel.stateFlow.update { CatchUpState.copyState(it, catchUpStreams, LinkedHashMap(cats.associate { c -> c.id to c.name }), null, null, false, 28) }
    }
}
