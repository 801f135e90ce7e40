package app.browse

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

// The channel browser's classes and calls under the names its files use.

/** The content kind (live, movies, series). */
typealias ContentType = Category

/** The browser state with named arguments (Kotlin callers). */
fun ChannelListState(
    isLoading: Boolean = false,
    categories: List<CategoryUi> = emptyList(),
    selectedCategoryId: String? = null,
    items: List<FavoriteItem> = emptyList(),
    favoriteIds: Set<Int> = emptySet(),
    searchQuery: CharSequence = "",
): ChannelListState = ChannelListState(isLoading, categories, selectedCategoryId, items, favoriteIds, searchQuery.toString())

fun ChannelListState.copy(
    isLoading: Boolean = this.isLoading,
    categories: List<CategoryUi> = this.categories,
    selectedCategoryId: String? = this.selectedCategoryId,
    items: List<FavoriteItem> = this.items,
    favoriteIds: Set<Int> = this.favoriteIds,
    searchQuery: String = this.searchQuery,
): ChannelListState = ChannelListState(isLoading, categories, selectedCategoryId, items, favoriteIds, searchQuery)

/** A category row with named arguments (the count may be given as null: none). */
fun CategoryUi(id: String, name: String, count: Int?): CategoryUi = CategoryUi(id, name, count ?: 0)

fun CategoryUi.copy(id: String = this.id, name: String = this.name, count: Int = this.count): CategoryUi =
    CategoryUi(id, name, count)

fun CategoryUi.copyWithCount(count: Int): CategoryUi = CategoryUi.copyWithCount(this, count)

/** The catalogue revision a browser reloads on (SyncStarter collects it). */
class CatalogRevision(@JvmField val catalogRevision: StateFlow<Long>)

/** Clips a grid tile to a rounded rectangle of [radius] px. */
class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}

/**
 * Chooses the browser's first category once the categories are there: the saved live category,
 * else the one the opening screen asked for, else the first one.
 */
suspend fun MainCoroutine(viewModel: BrowseViewModel, savedCategoryId: String?) {
    val categories = viewModel.uiState.first { it.categories.isNotEmpty() }.categories
    val start = listOf(savedCategoryId, viewModel.initialCategoryId)
        .firstOrNull { id -> id != null && categories.any { it.id == id } }
        ?: categories.first().id
    if (viewModel.uiState.value.selectedCategoryId == null) viewModel.selectCategory(start)
}
