/*
 * Maps a caseId to one call on repository.xtream, passing the server URL, the credentials and an
 * action string. The result is returned as Any, so callers must cast it to the list type they
 * expect. Cases 6 and 7 repeat the category actions of cases 0 and 3. The else branch repeats case
 * 4.
 */
package app.sync

internal class RemoteFetchLambda(
    private val repository: CategorySync,
    private val serverUrl: String,
    private val username: String,
    private val password: String,
    private val caseId: Int,
) : suspend () -> Any {
    /**
     * Each branch makes exactly one remote call. The fetch method decides the result's shape, and
     * the action string selects the category type.
     */
    override suspend fun invoke(): Any = when (caseId) {
            0 -> repository.xtream.fetchCategories(
                serverUrl,
                username,
                password,
                "get_live_categories",
            )

            1 -> repository.xtream.fetchLiveStreams(serverUrl, username, password, "get_live_streams")

            2 -> repository.xtream.fetchSeries(serverUrl, username, password, "get_series")
            3 -> repository.xtream.fetchCategories(
                serverUrl,
                username,
                password,
                "get_series_categories",
            )

            4 -> repository.xtream.fetchCategories(
                serverUrl,
                username,
                password,
                "get_vod_categories",
            )

            5 -> repository.xtream.fetchVodStreams(serverUrl, username, password, "get_vod_streams")
            // Cases 6, 7 and else call the same actions as cases 0, 3 and 4. So any caseId not
            // listed here, including a negative one, fetches VOD categories.
            6 -> repository.xtream.fetchCategories(
                serverUrl,
                username,
                password,
                "get_live_categories",
            )
            7 -> repository.xtream.fetchCategories(
                serverUrl,
                username,
                password,
                "get_series_categories",
            )

            else -> repository.xtream.fetchCategories(
                serverUrl,
                username,
                password,
                "get_vod_categories",
            )
        }
}
