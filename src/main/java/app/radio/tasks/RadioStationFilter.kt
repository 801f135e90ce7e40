package app.radio.tasks

import kotlinx.coroutines.flow.update

/**
 * Publishes the radio stations: streams typed as radio or in a category named like radio,
 * ordered by category position and then by the second key.
 */
internal suspend fun RadioViewModel.filterRadioStations() {

    val categories = categoryFilter.getVisibleLiveCategories()

    // Names are compared in lowercase. "fm" counts only as a separate word at the end or between
    // spaces, so "Pop FM" matches.
    val radioLabelCats = categories.filter {
        val lower = it.name.lowercase()
        "radyo" in lower || "radio" in lower || lower.endsWith(" fm") || " fm " in lower
    }

    val radioCategoryIds = radioLabelCats.map { it.id }.toSet()

    val allStreams = liveStreamDao.getAllLiveStreams()

    val categoryOrder = categories
        .withIndex().associate { (idx, cat) -> cat.id to idx }

    // A stream whose category is not visible has a null order key, which compareBy sorts first.
    val justStations = allStreams
        .filter {
            // A null stream type becomes empty, so that stream can match only through its
            // category.
            val type = it.streamType?.lowercase().orEmpty()
            "radio" in type || (it.categoryId in radioCategoryIds)
        }
        .sortedWith(
            compareBy(
                { categoryOrder[it.categoryId] },
                { it.name }
            )
        )

    // Only stations and isLoading change. Other state fields are kept.
    stateFlow.update { current ->
        current.copy(
            streams        = justStations,
            isLoading      = false
        )
    }
}
