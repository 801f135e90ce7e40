package app.radio.tasks

import com.synolix.nnland.data.local.db.entities.LiveStream

/** The radio screen's state: the stations (ordered by RadioStationFilter) and whether they load. */
data class RadioState(
    val isLoading: Boolean = true,
    val streams: List<LiveStream> = emptyList(),
)
