package app.rating

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import app.catchup.CatchUpEventHandler
import com.synolix.nnland.ui.tmdb.PersonFilmographyActivity

/** Renders the filmography state while the screen is started (CatchUpEventHandler's default kind). */
class LifecycleCollectionLauncher(private val activity: PersonFilmographyActivity) : suspend (CoroutineScope) -> Unit {
    /** The screen launches the launcher itself as the coroutine's block. */
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.state.collect(CatchUpEventHandler(activity, 11))
        }
    }
}
