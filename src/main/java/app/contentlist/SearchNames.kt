package app.contentlist

import app.catalog.ContentLoader
import app.catalog.TitleFilter
import app.catchup.CatchUpEventHandler
import app.data.dao.LiveStreamDao
import app.data.dao.SeriesItemDao
import app.data.dao.VodStreamDao
import app.functions.SwitchFunction
import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.local.db.entities.SeriesItem
import com.synolix.nnland.data.local.db.entities.VodStream
import com.synolix.nnland.ui.search.SearchActivity

/*
 * The names the search screen's pieces use for each other and for the catalog: the activity's
 * view model, the state copy with named fields, the whole-table reads of the corpus load, the
 * corpus entries (SwitchFunction kinds 10-12), the person search's library items and the render.
 */

/** The search view model, the same instance the activity's `viewModels()` gives. */
val SearchActivity.viewModel: ContentListViewModel
    get() = viewModelLazy.value

/** A copy of the state with the named fields replaced (all of them, ready included). */
fun SearchState.copy(
    query: String = this.query,
    live: List<*> = this.live,
    vod: List<*> = this.vod,
    series: List<*> = this.series,
    ready: Boolean = this.ready,
    isPersonLoading: Boolean = this.isPersonLoading,
): SearchState = SearchState(query, live, vod, series, ready, isPersonLoading)

/** Every live channel (the corpus of the live row). */
suspend fun LiveStreamDao.getAll(): List<LiveStream> = getAllLiveStreams()

/** Every movie (a negative LIMIT reads every row). */
suspend fun VodStreamDao.getAll(): List<VodStream> = getRecentlyAdded(-1)

/** Every series (a negative LIMIT reads every row). */
suspend fun SeriesItemDao.getAll(): List<SeriesItem> = getRecentlyModified(-1)

/** A live channel with its folded name as searched text. */
fun LiveStream.toSearchItem(): LiveStreamEntry = SwitchFunction(10).invoke(this) as LiveStreamEntry

/** A movie with its folded name as searched text. */
fun VodStream.toSearchItem(): VodEntry = SwitchFunction(11).invoke(this) as VodEntry

/** A series with its folded name, cast, director and genre as searched text. */
fun SeriesItem.toSearchItem(): SeriesEntry = SwitchFunction(12).invoke(this) as SeriesEntry

/**
 * A movie or series of the library as the person search matches it: the stored row with its
 * normalized title (the catalog title index's entry). [stableKey] is the key the hidden-category
 * filter is given: the row's category id, as every other hidden-category check compares.
 */
sealed class LibraryItem(@JvmField val normalizedName: String?) {
    abstract val name: String
    abstract val stableKey: String?

    class Movie(@JvmField val entry: app.catalog.VodEntry) : LibraryItem(entry.normalizedName) {
        @JvmField val row: VodStream = entry.row
        override val name: String get() = row.name
        override val stableKey: String? get() = row.categoryId
    }

    class Series(@JvmField val entry: app.catalog.SeriesEntry) : LibraryItem(entry.normalizedName) {
        @JvmField val row: SeriesItem = entry.row
        override val name: String get() = row.name
        override val stableKey: String? get() = row.categoryId
    }
}

/** The movies of the title index (the person's cast and crew movie credits are matched against them). */
suspend fun ContentLoader.loadCastTitles(): List<LibraryItem.Movie> = loadVod().map { LibraryItem.Movie(it) }

/** The series of the title index (matched against the person's TV credits). */
suspend fun ContentLoader.loadCrewTitles(): List<LibraryItem.Series> = loadSeries().map { LibraryItem.Series(it) }

/**
 * The item if the filter's keywords match its normalized title, else null (as
 * RepositoryLookupFunction tests a title entry: variant 1 for movies, 0 for series).
 */
fun TitleFilter.lookup(item: LibraryItem, isMovie: Boolean): LibraryItem? {
    val matched = when (item) {
        is LibraryItem.Movie -> RepositoryLookupFunction(this, if (isMovie) 1 else 3).invoke(item.entry)
        is LibraryItem.Series -> RepositoryLookupFunction(this, if (isMovie) 2 else 0).invoke(item.entry)
    }
    return if (matched == true) item else null
}

/** Renders one search state on the screen (CatchUpEventHandler kind 8). */
class SearchRenderer(private val activity: SearchActivity, private val state: SearchState) {
    suspend fun render() {
        CatchUpEventHandler(activity, 8).emit(state)
    }
}
