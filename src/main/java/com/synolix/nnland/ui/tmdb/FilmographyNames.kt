package com.synolix.nnland.ui.tmdb

import app.browse.FavoriteItem
import app.contentlist.SearchResultsAdapter
import com.synolix.nnland.data.local.db.entities.VodStream

/**
 * The search results adapter under the argument names the filmography screen gives: [onOpen] is
 * the row tap, [onEdit] the row's second action.
 */
@Suppress("FunctionName")
internal fun SearchResultsAdapter(onOpen: (FavoriteItem) -> Unit, onEdit: (FavoriteItem) -> Unit): SearchResultsAdapter =
    SearchResultsAdapter(onOpen, onEdit)

/** A movie's poster is its stream icon. */
internal val VodStream.poster: String? get() = streamIcon
