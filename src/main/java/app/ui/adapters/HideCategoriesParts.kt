package app.ui.adapters

import app.catalog.CategoryFilter
import com.synolix.nnland.ui.categoriesvisibility.HideCategoriesActivity
import data.HideCategoriesBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The hide-categories jobs name the screen's members by other names; these hand on.

/** The category filter whose cache a visibility change invalidates. */
val HideCategoriesActivity.adultFilter: CategoryFilter get() = categoryFilter

// The three tabs' category DAOs.
val HideCategoriesActivity.liveCategoryDao: app.data.dao.LiveCategoryDao get() = liveCategoryRepository
val HideCategoriesActivity.vodCategoryDao: app.data.dao.VodCategoryDao get() = vodCategoryRepository
val HideCategoriesActivity.seriesCategoryDao: app.data.dao.SeriesCategoryDao get() = seriesCategoryRepository

/** The visibility list's hidden ids (type 0 keeps the unchecked keys in its state set). */
@Suppress("UNCHECKED_CAST")
val ItemAdapter.hiddenIds: MutableSet<String> get() = state as MutableSet<String>

/** The screen's category list. */
val HideCategoriesBinding.categoriesList: androidx.recyclerview.widget.RecyclerView get() = categoryList

/** The load of the current tab's categories (screen start, tab change), as a suspend block. */
class HiddenCategoriesLoader(
    private val activity: HideCategoriesActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HiddenCategoriesLoader(activity)
}

/** ResultFunction case 1's switch of one category (checked = visible), as a suspend block. */
class CategoryVisibilityToggle(
    private val activity: HideCategoriesActivity,
    private val visible: Boolean,
    private val categoryId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CategoryVisibilityToggle(activity, visible, categoryId)
}
