package app.multiscreen

import app.ui.callbacks.RunnableAction

/**
 * Loads all live stream categories from Room, leaves out those flagged as adult,
 * populates [categoryAdapter] and selects the first remaining category.
 *
 * Afterwards a [RunnableAction] is posted on the category list.
 */
internal suspend fun LiveChannelsFragment.loadCategories(
    categoryAdapter: CategoryAdapter,
    streamAdapter: StreamAdapter,
) {
    // Adult categories are removed before indexing, so index 0 passed to selectCategory is a
    // position in the adapter's list.
    val visibleCategories = liveCategoryDao.getAllCategories()
        .filter { !it.isAdult }

    categoryAdapter.categories.clear()
    categoryAdapter.categories.addAll(visibleCategories)
    categoryAdapter.notifyDataSetChanged()

    if (visibleCategories.isNotEmpty()) {
        // Select the first category so the stream list is populated immediately.
        selectCategory(visibleCategories[0], 0, streamAdapter)
    }

    // Requires the view to still exist, because binding is null after onDestroyView.
    binding!!.categoryList.post(
        RunnableAction(
            8, this
        )
    )
}
