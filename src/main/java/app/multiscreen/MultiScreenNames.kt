package app.multiscreen

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.catalog.AppUtils
import app.data.dao.LiveStreamDao
import app.data.dao.LiveStreamDao_Impl
import app.data.dao.SeriesStyleHolder
import app.player2.MediaEngine
import com.synolix.nnland.ui.multi.MultiScreenActivity

/*
 * The names the multi-screen's pieces use for each other: the picker's view binding (the merged
 * SeriesStyleHolder holds its views as context / attributes / cache), the stream search's Room
 * pieces, the slot URL loader and the live URL with named arguments.
 */

/** The picker's stream list. */
val SeriesStyleHolder.streamList: RecyclerView
    get() = context as RecyclerView

/** The picker's search box. */
val SeriesStyleHolder.searchField: EditText
    get() = attributes as EditText

/** The picker's category list. */
val SeriesStyleHolder.categoryList: RecyclerView
    get() = cache as RecyclerView

/** Binds a text argument of the prepared query (RoomSQLiteQuery.bindString). */
fun RoomSQLiteQuery.f(index: Int, value: String) = bindString(index, value)

/** The database the live-stream DAO runs its queries on. */
val LiveStreamDao.database: RoomDatabase
    get() = (this as LiveStreamDao_Impl).db

/** A prepared live_stream query of the DAO (kind 0: a list of streams). */
fun LiveStreamQuery(dao: LiveStreamDao, query: RoomSQLiteQuery, kind: Int): app.data.dao.LiveStreamQuery =
    app.data.dao.LiveStreamQuery(dao as LiveStreamDao_Impl, query, kind)

/** Opens the live URL of slot [index] in [expected] if that engine still owns the slot (loadStreamUrl). */
class StreamUrlLoader(
    private val activity: MultiScreenActivity,
    private val index: Int,
    private val expected: MediaEngine,
) {
    suspend fun run() {
        activity.loadStreamUrl(index, expected)
    }
}

/** The panel's live stream URL with the slot loader's argument names. */
object LiveUrls {
    /** [containerExtension] false gives the `.ts` form, true the `.m3u8` one. */
    @JvmStatic
    fun buildLiveUrl(
        scheme: String, host: String, username: String, password: String, streamId: Int, containerExtension: Boolean,
    ): String = AppUtils.buildLiveUrl(scheme, host, username, password, streamId, containerExtension)
}

/** The picker's name search as the search box launches it (the continuation argument is unused). */
class StreamSearchLoader(
    private val adapter: StreamAdapter,
    private val fragment: LiveChannelsFragment,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.searchStreams(adapter, query)
    }
}
