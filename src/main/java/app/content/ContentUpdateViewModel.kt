package app.content

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.browse.UpdateCollector
import app.sync.CategorySync
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Runs the full catalog download for the credentials the screen was opened with (extras
 * username, password, portal_url) and turns its progress into [state] (UpdateCollector tag 1).
 */
@HiltViewModel
class ContentUpdateViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val sync: CategorySync,
) : ViewModel() {
    val state = MutableStateFlow(ContentUpdateState())

    /** Set once the screen has been handed the finished state (its render opens the home screen). */
    var finishHandedOn = false

    init {
        val username = savedState.get<String>("username").orEmpty()
        val password = savedState.get<String>("password").orEmpty()
        val portalUrl = savedState.get<String>("portal_url").orEmpty()
        viewModelScope.launch {
            try {
                sync.createLoginFlow(portalUrl, username, password).collect(UpdateCollector(1, this@ContentUpdateViewModel))
                state.update { it.copy(overall = 100, finished = true) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                state.update { it.copy(error = e.message ?: e.javaClass.simpleName) }
            }
        }
    }
}
