/*
 * Holds the filmography screen's services and one state flow, which starts from the person name in
 * the saved state.
 */
package rating

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.TmdbApi
import app.data.dao.SeriesItemDao
import app.data.dao.VodStreamDao
import app.rating.PersonFilmographyState
import kotlinx.coroutines.flow.MutableStateFlow
import settings.SettingsStore

/** State holder of the person filmography screen; FilmographyLoader fills it. */
class PersonFilmographyViewModel(
    savedState: SavedStateHandle,
    val tmdbApi: TmdbApi,
    val prefs: SettingsStore,
    val vodStreamDao: VodStreamDao,
    val seriesItemDao: SeriesItemDao,
) : ViewModel() {
    /**
     * get returns null when person_name is absent, so the first state then carries a null name.
     */
    val state = MutableStateFlow(PersonFilmographyState(name = savedState.get<String>("person_name")))
}
