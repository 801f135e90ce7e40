package app.catchup

import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.remote.dto.EpgListingDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the past programmes of [stream] from the panel (`get_simple_data_table`, the full EPG
 * table; `get_short_epg` holds only now/next) and puts those inside the channel's archive window
 * into the state, if the channel is still the selected one. Any failure gives an empty list, so
 * the loader always stops.
 */
class LoadProgramsTask(private val viewModel: CatchUpViewModel, private val stream: LiveStream) :
    suspend (CoroutineScope) -> Unit {

    /** The form the channel click launches (ActionDispatcher kind 0); the continuation is unused. */
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: CatchUpViewModel, stream: LiveStream, completion: Continuation<*>?) : this(viewModel, stream)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val programs: List<EpgListingDto> = try {
            val prefs = viewModel.prefs
            val username = prefs.getSetting("session.username").orEmpty()
            val password = prefs.getSetting("session.password").orEmpty()
            val host = prefs.getSetting("session.portal_host").orEmpty()
            val scheme = prefs.getSetting("session.portal_scheme").orEmpty().ifBlank { "http" }
            val response = viewModel.xtreamRepository.getShortEpg(
                "$scheme://$host/player_api.php", username, password, stream.streamId, 0, "get_simple_data_table"
            )
            CatchUpArchive.pastPrograms(
                response.listings.orEmpty(), System.currentTimeMillis(), CatchUpArchive.archiveDays(stream.tvArchiveDuration)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emptyList()
        }
        viewModel.stateFlow.update { state ->
            if (state.selected?.streamId != stream.streamId) state
            else CatchUpState.copyState(state, null, null, null, programs, false, 7)
        }
    }
}
