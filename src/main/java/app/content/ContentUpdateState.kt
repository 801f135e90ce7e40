package app.content

/** Stage of one section (live, movies, series) of the catalog download. */
enum class ContentUpdateStatus { WAITING, LOADING, DONE, ERROR }

/** One section of the download: its [status], a [percent] for its row and the rows it holds. */
data class ContentUpdateItem(
    val status: ContentUpdateStatus = ContentUpdateStatus.WAITING,
    val percent: Int = 0,
    val count: Int = 0,
)

/**
 * State of the content-update screen: the three sections, the [overall] percent of the ring, an
 * [error] to show, and [finished] once the catalog is stored (the home screen follows).
 */
data class ContentUpdateState(
    val live: ContentUpdateItem = ContentUpdateItem(),
    val vod: ContentUpdateItem = ContentUpdateItem(),
    val series: ContentUpdateItem = ContentUpdateItem(),
    val overall: Int = 0,
    val error: String? = null,
    val finished: Boolean = false,
)
