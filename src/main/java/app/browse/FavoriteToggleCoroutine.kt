/*
 * Flips a channel's favorite state in the database, then reloads the view model's favorite ids and
 * the favorites category count. It republishes the favorites section only when that section is the
 * one selected.
 */
package app.browse

import com.synolix.nnland.data.local.db.entities.Favorite
import kotlinx.coroutines.flow.update

suspend fun FavoriteToggleCoroutine(
    repository: BrowseViewModel,
    channel: FavoriteItem
) {

    val favoriteDao = repository.favoriteDao

    val type =
        ContentType.typeKey(repository.channelKind)

    // If a row exists for this type and id it is deleted; otherwise a new row is inserted with the
    // current time in milliseconds.
    if (favoriteDao.isFavorite(type, channel.id)) {

        favoriteDao.delete(type, channel.id)

    } else {

        favoriteDao.insert(
            Favorite(
                type,
                channel.id,
                System.currentTimeMillis()
            )
        )
    }

    val favoriteIds = repository.loadFavoriteIds()

    val adultFiltered =
        repository.loadAdultFilteredIds()

    // The count is taken after the write and with the adult-filtered ids, so the badge on the
    // favorites category reflects the toggle just made.
    val favoritesCount =
        repository.countSection(
            "__favorites__",
            adultFiltered
        )

    // The category list is built once from the current state, then swapped in.
    val categories =
        repository.uiStateFlow.value.categories.map { category ->

            if (category.id == "__favorites__") {

                category.copyWithCount(
                    favoritesCount
                )

            } else {

                category
            }
        }

    repository.uiStateFlow.update { state ->

        state.copy(
            favoriteIds = favoriteIds,
            categories = categories
        )
    }

    if (repository.uiStateFlow.value.selectedCategoryId ==
        "__favorites__"
    ) {

        repository.publishSection(
            "__favorites__"
        )
    }
}
